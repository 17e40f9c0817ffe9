/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class H5Component {
    public final Provider<H5AdsManager> managerProvider = H5AdsManager::new;

    public H5Component(AdComponent component, Context context, H5EventListener listener) {
    }
}
