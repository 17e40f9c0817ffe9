/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class AdapterEntry<AdapterT, ListenerT> {
    public final AdapterT adapter;
    public final ListenerT listener;
    public final String adapterClassName;

    public AdapterEntry(AdapterT adapter, ListenerT listener, String adapterClassName) {
        this.adapter = adapter;
        this.listener = listener;
        this.adapterClassName = adapterClassName;
    }
}
