/*
 * Holds the request config, ad config and adapter class name for one mediation adapter.
 */
package unnamed;

public final class MediationAdapterSpec {

    public final AdConfigHolder adConfig;
    public final RequestConfig requestConfig;
    public final String adapterClassName;

    public MediationAdapterSpec(RequestConfig requestConfig, AdConfigHolder adConfig, String adapterClassName) {
        this.requestConfig = requestConfig;
        this.adConfig = adConfig;
        // Only null falls back to the AdMob adapter class; an empty string is kept as given.
        if (adapterClassName == null) {
            adapterClassName = "com.google.ads.mediation.admob.AdMobAdapter";
        }
        this.adapterClassName = adapterClassName;
    }

    /**
     * Reads from the response inside requestConfig, not from the adConfig field.
     */
    public final AdConfigData getAdConfig() {
        return requestConfig.response.adConfigData;
    }
}
