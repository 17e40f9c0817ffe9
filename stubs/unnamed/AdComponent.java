/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

/** The ad component of a context: makes the objects the client API hands out. */
public class AdComponent {
    public static AdComponent create(Context context, AdapterSource adapterSource, int version) {
        return new AdComponent();
    }

    public static AdComponent createForVersion(Context context, int version) {
        return new AdComponent();
    }

    public ContextComponentBuilder contextComponentBuilder() {
        return new ContextComponentBuilder();
    }

    public SettingsManager settingsManager() {
        return new SettingsManager();
    }

    public AdService adService() {
        return new AdService();
    }

    public AdHandler adHandler() {
        return new AdHandler();
    }

    public H5ComponentBuilder h5ComponentBuilder() {
        H5ComponentBuilder builder = new H5ComponentBuilder();
        builder.component = this;
        return builder;
    }
}
