/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/** The ad's web view. */
public interface WebViewHolder extends MessageSender {
    WebView getWebView();

    void setOmidSession(ObjectWrapper session);

    void sendEvent(String name, JSONObject data);
}
