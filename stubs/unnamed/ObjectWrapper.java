/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class ObjectWrapper<T> implements DynamicObject {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Null here, unlike the GMS ObjectWrapper, which is a Binder and returns itself.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }
}
