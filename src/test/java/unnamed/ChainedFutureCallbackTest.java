/*
 * Checks a callback that takes a batch of futures and reports each outcome to a ResultCallback
 * strictly in list order. It waits on an earlier future even when later ones are already done, and
 * a failure does not stop the chain. At the end it clears the runner's running flag. An empty
 * batch gives one null success. AsyncCallbackFuture completes its outer future from whatever
 * future its callable returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ChainedFutureCallbackTest {
    /**
     * Successes and failures land in one list, so their relative order is checked too.
     */
    private final List<Object> events = new ArrayList<>();
    private final ResultCallback recorder = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            events.add(result);
        }

        @Override
        public void onFailure(Throwable error) {
            events.add(error);
        }
    };

    @Test
    public void futuresReportInListOrderAndAFailureDoesNotStopTheChain() {
        // A direct executor runs each callback inside set or setException, so events can be
        // checked right after each completion.
        ChainRunner runner = new ChainRunner(Runnable::run);
        // Set beforehand so the test can show that finishing the chain clears it.
        runner.running = true;
        PendingResult first = new PendingResult();
        PendingResult second = new PendingResult();
        PendingResult third = new PendingResult();
        // Already done, but it must wait behind the first and second futures.
        third.set("c");
        new ChainedFutureCallback(runner, recorder).onSuccess(new ResultBatch(Arrays.asList(first, second, third)));
        assertTrue(events.isEmpty());

        IOException error = new IOException("lost");
        // Both the second and the third are done now, yet nothing is reported until the first one
        // completes.
        second.setException(error);
        first.set("a");
        assertEquals(Arrays.asList("a", error, "c"), events);
        assertFalse(runner.running);

        events.clear();
        // With no futures there is nothing to wait for, and the callback gets a single success of
        // null.
        new ChainedFutureCallback(runner, recorder).onSuccess(new ResultBatch(new ArrayList<>()));
        assertEquals(Arrays.asList((Object) null), events);
    }

    @Test
    public void asyncCallbackFutureFollowsTheReturnedFuture() throws Exception {
        SettableTaskFuture outer = new SettableTaskFuture();
        PendingResult inner = new PendingResult();
        // Run hands the callable's future to outer, and outer stays pending until that future
        // completes.
        new AsyncCallbackFuture(outer, () -> inner).run();
        assertFalse(outer.isDone());
        inner.set("v");
        assertEquals("v", outer.get());

        SettableTaskFuture failed = new SettableTaskFuture();
        // A callable that returns null instead of a future fails the outer future with a
        // NullPointerException whose message names the callable.
        AsyncCallable returnsNull = () -> null;
        new AsyncCallbackFuture(failed, returnsNull).run();
        try {
            failed.get();
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("immediateFuture(null)? " + returnsNull));
        }
        // A task whose future is already done computes nothing.
        new AsyncCallbackFuture(failed, () -> {
            events.add("called");
            return inner;
        }).run();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFailedBatchOrLastFutureReachesTheCallback() {
        ChainRunner runner = new ChainRunner(Runnable::run);
        IOException error = new IOException("no batch");
        // A failure of the batch itself goes straight to onFailure.
        new ChainedFutureCallback(runner, recorder).onFailure(error);
        PendingResult last = new PendingResult();
        last.setException(error);
        // A failing last future is reported as that same exception.
        new ChainedFutureCallback(runner, recorder).onSuccess(new ResultBatch(Arrays.asList(last)));
        assertEquals(Arrays.asList(error, error), events);
    }
}
