/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** Told when an adapter's load fails; completionCallback completes when its video ends. */
public class AdLoadListener {
    public final CompletableFuture<Object> completionCallback = new CompletableFuture<>();

    public void onAdFailedToLoad(int errorCode) {
    }
}
