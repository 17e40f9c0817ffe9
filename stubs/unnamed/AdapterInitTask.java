/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class AdapterInitTask implements Runnable {
    public AdapterInitTask(AdapterInitializer initializer, Object adapter, Object initParams, AdapterInfo adapterInfo) {
    }

    @Override
    public void run() {
    }
}
