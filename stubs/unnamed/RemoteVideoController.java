/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteVideoController {
    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) throws RemoteException;

    VideoLifecycleCallbacks getLifecycleCallbacks() throws RemoteException;
}
