/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class ContextComponentBuilder {
    public Context context;
    public String adUnitId;

    public Component build() {
        return new Component();
    }

    public static class Component {
        public final Provider<ContextAd> contextAdProvider = ContextAd::new;
        public final Provider<UnitAd> unitAdProvider = UnitAd::new;
    }
}
