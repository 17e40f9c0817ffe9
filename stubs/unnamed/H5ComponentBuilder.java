/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class H5ComponentBuilder {
    public AdComponent component;
    public Context context;
    public H5EventListener listener;
}
