/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class ComponentAdLoader extends RemoteObject {
    public ComponentAdLoader(AdComponent component, Context context, String adUnitId) {
    }
}
