/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** Open Measurement: there is no measurement here, so it is never available. */
public class OmidApi {
    public boolean isAvailable(Context context) {
        return false;
    }

    public ObjectWrapper createSessionWithCreativeType(String version, WebView webView, String customReferenceData,
            String impressionOwner, String mediaEventsOwner, OmidImpressionType impressionType,
            OmidCreativeType creativeType, String extras) {
        return null;
    }

    public ObjectWrapper createSession(String version, WebView webView, String customReferenceData,
            String impressionOwner, String mediaEventsOwner) {
        return null;
    }

    public void registerAdView(ObjectWrapper session, View view) {
    }

    public void start(ObjectWrapper session) {
    }
}
