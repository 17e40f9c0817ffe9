/*
 * Turns a successful batch of pending results into one sequential chain on the runner's executor,
 * each step running after the previous one, with failures first caught by an ErrorFallback for the
 * callback. A null or empty list skips chaining and queues an EmptyChainTask instead. On failure
 * the callback is told before the runner is reset.
 */
package unnamed;

import java.util.List;

public final class ChainedFutureCallback implements ResultCallback {
    public ChainedFutureCallback(ChainRunner runner, ResultCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    public final ChainRunner runner;
    public final ResultCallback callback;
    @Override
    public final void onSuccess(Object input) {
        ResultBatch batch = (ResultBatch) input;
        List<PendingResult> list = batch.futures;
        if (list == null || list.isEmpty()) {
            runner.executor.execute(new EmptyChainTask(callback));
            return;
        }
        // Chain each future after the previous one, recovering from failures
        PendingResult chain = FutureChains.immediate(null);
        // An already-completed seed gives the first step a predecessor.
        for (PendingResult value : list) {
            chain = FutureChains.then(
                    FutureChains.catching(chain, Throwable.class, new ErrorFallback(callback), runner.executor),
                    new NextStep(runner, callback, value),
                    runner.executor);
        }
        // Notify once the whole chain has completed
        chain.addListener(new FutureCallbackDispatcher(chain, new CompletionCallback(runner, callback)), runner.executor);
    }
    @Override
    public final void onFailure(Throwable error) {
        callback.onFailure(error);
        ChainRunner.reset(runner);
    }
}
