/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class AdapterInitializer {
    public AdapterManager manager;
    public Object adapter;
    public Object initParams;
    public AdapterInfo adapterInfo;
}
