/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** An object handed across a binder boundary, wrapped. */
public interface DynamicObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Stub {
        private Stub() {
        }

        public static DynamicObject asInterface(IBinder binder) {
            // A remote binder gives null here; the usual AIDL asInterface returns a proxy instead.
            return binder == null ? null : (DynamicObject) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
