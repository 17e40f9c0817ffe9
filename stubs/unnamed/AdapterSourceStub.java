/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public final class AdapterSourceStub {
    private AdapterSourceStub() {
    }

    public static AdapterSource asInterface(IBinder binder) {
        // A binder from another process gives null here, where the usual AIDL asInterface wraps it
        // in a proxy.
        return binder == null ? null
                : (AdapterSource) binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }
}
