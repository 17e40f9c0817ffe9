/*
 * Schedules Task objects on one shared scheduled pool, and each task runs once after its own
 * delay.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks off the main thread, each after its delay in milliseconds.
 */
public final class TaskRunner {
    /**
     * The two threads are shared by every caller, so at most two tasks run at once and later ones
     * wait their turn.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    private TaskRunner() {
    }

    public static void execute(Task task) {
        EXECUTOR.schedule(task, task.delay, TimeUnit.MILLISECONDS);
    }

    public abstract static class Task implements Runnable {
        private final long delay;

        public Task(String id, long delay, String serial) {
            this.delay = delay;
        }

        /**
         * Subclasses put their work here; run only forwards to it, on a pool thread.
         */
        public abstract void execute();

        @Override
        public void run() {
            execute();
        }
    }
}
