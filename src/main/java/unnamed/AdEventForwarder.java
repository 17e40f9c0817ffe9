/*
 * On each ad event, builds a request from the stored settings and the ad config's tracking data
 * and hands it to the listener. The event object itself is not read.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazm;

public final class AdEventForwarder implements AdEventCallback {
    public final AdEventListener listener;
    public final AdConfigData adConfig;
    public final RequestConfig adSettings;
    public final AdRequestBuilder requestBuilder;

    public AdEventForwarder(RequestConfig adSettings, AdEventListener listener, AdRequestBuilder requestBuilder) {
        this.adSettings = adSettings;
        this.listener = listener;
        this.requestBuilder = requestBuilder;
        // The config is read from the settings once here. If details.adConfig is reassigned later,
        // events still use the config captured at construction.
        this.adConfig = adSettings.details.adConfig;
    }

    @Override
    public final void onAdEvent(zzazm adEvent) {
        this.listener.onEvent(this.requestBuilder.build(this.adSettings, null, this.adConfig.trackingData));
    }
}
