/*
 * Starts an OMID measurement session for an ad web view the first time the ad becomes visible or
 * records an impression, and forwards impressions to the web view. All three entry points
 * synchronize on the instance, which guards sessionStarted and session. startSession builds the
 * session, registers the web view and starts it, and only then marks it started, so a failed
 * attempt is retried on the next callback. Nothing happens unless omidEnabled is set and a web
 * view is present.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzcct;

import javax.annotation.concurrent.GuardedBy;

public final class OmidSessionManager implements OmidSessionListener, VisibilityListener {
    public final Context context;
    @GuardedBy("this")
    public boolean sessionStarted;
    public final WebViewHolder webView;
    @GuardedBy("this")
    public ObjectWrapper session;
    public final zzcct versionInfo;
    public final AdConfigHolder adConfig;

    public OmidSessionManager(Context context, WebViewHolder webView, AdConfigHolder adConfigHolder, zzcct versionInfo) {
        this.context = context;
        this.webView = webView;
        this.adConfig = adConfigHolder;
        this.versionInfo = versionInfo;
    }

    @Override
    public final synchronized void onVisible() {
        if (!this.sessionStarted) {
            startSession();
        }
    }

    @Override
    public final synchronized void onImpression() {
        if (!this.sessionStarted) {
            startSession();
        }
        // The impression message goes out only when a session object exists, which needs
        // omidEnabled and OMID to be available.
        if (this.adConfig.omidEnabled && this.session != null) {
            MessageSender sender = this.webView;
            if (sender != null) {
                sender.sendMessage("onSdkImpression", new ParamMap<>());
            }
        }
    }

    /**
     * This method does not test sessionStarted itself; callers are expected to check it first, as
     * onVisible and onImpression do.
     */
    public final synchronized void startSession() {
        if (this.adConfig.omidEnabled && this.webView != null) {
            AdServices services = AdServices.INSTANCE;
            if (services.omid.isAvailable(this.context)) {
                zzcct version = this.versionInfo;
                int major = version.e;
                int minor = version.f;
                StringBuilder sb = new StringBuilder(23);
                sb.append(major);
                sb.append(".");
                sb.append(minor);
                // Joins the e and f fields with a dot: e = 21 and f = 3 give "21.3".
                String versionName = sb.toString();
                // No owner is given when the media type value is 2.
                String owner = this.adConfig.omidMediaType.getValue() - 1 != 1 ? "javascript" : null;
                // With the creative-type flag on, media type 1 maps to video with impressions
                // defined by JavaScript; any other value maps to HTML display, where
                // impressionType 1 chooses one-pixel impressions and other values choose
                // begin-to-render.
                if (FlagRegistry.INSTANCE.values.get(Flags.OMID_CREATIVE_TYPE_ENABLED).booleanValue()) {
                    OmidCreativeType creativeType;
                    OmidImpressionType impressionType;
                    if (this.adConfig.omidMediaType.getValue() == 1) {
                        creativeType = OmidCreativeType.VIDEO;
                        impressionType = OmidImpressionType.DEFINED_BY_JAVASCRIPT;
                    } else {
                        creativeType = OmidCreativeType.HTML_DISPLAY;
                        impressionType = this.adConfig.impressionType == 1 ? OmidImpressionType.ONE_PIXEL : OmidImpressionType.BEGIN_TO_RENDER;
                    }
                    this.session = services.omid.createSessionWithCreativeType(versionName, this.webView.getWebView(), "", "javascript", owner, impressionType, creativeType, this.adConfig.omidExtras);
                } else {
                    this.session = services.omid.createSession(versionName, this.webView.getWebView(), "", "javascript", owner);
                }
                WebViewHolder adWebView = this.webView;
                ObjectWrapper objectWrapper = this.session;
                // A null session leaves sessionStarted false, so registration is skipped and the
                // next callback tries again.
                if (objectWrapper != null) {
                    // The holder is cast to View here, so it must be a View subclass.
                    services.omid.registerAdView(objectWrapper, (View) adWebView);
                    this.webView.setOmidSession(this.session);
                    services.omid.start(this.session);
                    this.sessionStarted = true;
                    if (FlagRegistry.INSTANCE.values.get(Flags.OMID_SDK_LOADED_EVENT_ENABLED).booleanValue()) {
                        this.webView.sendMessage("onSdkLoaded", new ParamMap<>());
                    }
                }
            }
        }
    }
}
