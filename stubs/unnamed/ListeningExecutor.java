/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}
