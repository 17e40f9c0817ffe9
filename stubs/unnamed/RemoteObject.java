/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** An in-process object handed out through a Parcel; it has no binder of its own. */
public class RemoteObject implements IInterface {
    @Override
    public IBinder asBinder() {
        return null;
    }
}
