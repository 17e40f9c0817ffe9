/*
 * A unit of work with no input and no result, run through execute().
 */
package unnamed;

/**
 * Work that a TaskRunnable runs.
 */
public interface PendingTask {
    void execute();
}
