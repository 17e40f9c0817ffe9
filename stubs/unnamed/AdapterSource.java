/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IInterface;

public interface AdapterSource extends IInterface {
}
