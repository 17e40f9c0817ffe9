/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class ExecutorHolder {
    public static final ListeningExecutor background = AdExecutors.BACKGROUND::execute;

    private ExecutorHolder() {
    }
}
