/*
 * Holds the parts of one WebView bridge: its host, the view, a listener, a name, and JsObject
 * entries kept both in order and by name. Both collections start empty.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JavascriptBridge {
    public final BridgeHost host;
    public final WebView webView;
    public final BridgeListener listener;
    public final List<JsObject> jsObjects = new ArrayList<>();
    public final Map<String, JsObject> jsObjectsByName = new HashMap<>();
    public final String prefix;
    public final String name;

    public JavascriptBridge(BridgeHost host, WebView webView, String localPath, String bridgeName, BridgeListener listener) {
        this.host = host;
        this.webView = webView;
        this.listener = listener;
        this.name = bridgeName;
        this.prefix = "";
    }
}
