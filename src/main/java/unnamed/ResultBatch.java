/*
 * Holds the list of pending results by reference, as given.
 */
package unnamed;

import java.util.List;

/**
 * The futures a ChainedFutureCallback runs one after another.
 */
public class ResultBatch {
    public final List<PendingResult> futures;

    public ResultBatch(List<PendingResult> futures) {
        this.futures = futures;
    }
}
