/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class WebViewHolderFactory implements InstanceFactory<WebViewHolder> {
    public final WebViewModule module;

    public WebViewHolderFactory(WebViewModule module) {
        this.module = module;
    }

    @Override
    public WebViewHolder get() {
        return module.webViewHolder;
    }
}
