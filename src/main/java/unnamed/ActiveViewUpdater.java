/*
 * Runnable that, when run, sends the stored active-view JSON to the held WebViewHolder as an
 * AFMA_updateActiveView event.
 */
package unnamed;

import org.json.JSONObject;

public final class ActiveViewUpdater implements Runnable {
    public final JSONObject activeViewJson;
    public final WebViewHolder webView;

    public ActiveViewUpdater(WebViewHolder webView, JSONObject activeViewJson) {
        this.webView = webView;
        this.activeViewJson = activeViewJson;
    }

    @Override
    public final void run() {
        this.webView.sendEvent("AFMA_updateActiveView", this.activeViewJson);
    }
}
