/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public class ViewHolderDelegate extends RemoteObject {
    public ViewHolderDelegate(View view, HashMap<?, ?> clickableAssets, HashMap<?, ?> otherAssets) {
    }
}
