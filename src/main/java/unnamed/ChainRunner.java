/*
 * Holds one executor and a running flag. reset only clears the flag and leaves the executor in
 * place.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs chains of futures on one executor; reset() clears it after a failed batch.
 */
public class ChainRunner {
    public final Executor executor;
    public boolean running;

    public ChainRunner(Executor executor) {
        this.executor = executor;
    }

    /**
     * Static and flag-only, so a runner can be reused after a failed batch without a new executor.
     */
    public static void reset(ChainRunner runner) {
        runner.running = false;
    }
}
