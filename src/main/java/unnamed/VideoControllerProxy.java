/*
 * Client-side proxy that turns calls on a remote video controller into binder transactions under
 * the descriptor given to the base class. Lifecycle callbacks are sent as a strong binder with
 * code 8. They are read back with code 11, and the returned binder becomes either the local object
 * or a new proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoControllerProxy extends BinderProxyBase implements RemoteVideoController {
    public VideoControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw null;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw null;
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw null;
    }

    @Override
    public final void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, callbacks);
        // Code 8 sends the callbacks binder, and the method reads nothing back.
        transact(8, data);
    }

    @Override
    public final VideoLifecycleCallbacks getLifecycleCallbacks() throws RemoteException {
        VideoLifecycleCallbacks callbacks;
        // Code 11 sends a request with no arguments of its own and gets the reply parcel to read.
        Parcel reply = transactAndReadException(11, obtainParcel());
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply means no callbacks are set, and null is returned.
        if (readStrongBinder == null) {
            callbacks = null;
        } else {
            // In the same process, queryLocalInterface returns the real callbacks object.
            // Otherwise a proxy wraps the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                callbacks = (VideoLifecycleCallbacks) queryLocalInterface;
            } else {
                callbacks = new VideoLifecycleCallbacksProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it, because a recycled
        // parcel can no longer be read.
        reply.recycle();
        return callbacks;
    }
}
