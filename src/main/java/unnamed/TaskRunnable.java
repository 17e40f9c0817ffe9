/*
 * Runnable that calls execute on its stored task, throwing NullPointerException first if the task
 * is null.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final PendingTask task;

    public TaskRunnable(PendingTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.task);
        this.task.execute();
    }
}
