/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.concurrent.Executor;

public class AdapterManager {
    public final Executor executor;

    public AdapterManager(Executor executor) {
        this.executor = executor;
    }
}
