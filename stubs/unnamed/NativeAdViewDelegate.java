/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.RemoteException;

public abstract class NativeAdViewDelegate {
    public abstract void addAsset(String assetName, ObjectWrapper view) throws RemoteException;

    public abstract ObjectWrapper getAsset(String assetName) throws RemoteException;

    public abstract void destroy() throws RemoteException;

    public abstract void onAdClicked(ObjectWrapper assetName);

    public abstract void onAdViewCreated(ObjectWrapper asset);

    public abstract void onViewAttached(ObjectWrapper view);

    public abstract void onViewDetached(ObjectWrapper asset) throws RemoteException;

    public abstract void setLayout(ObjectWrapper layout, int gravity);

    public abstract void setVideoController(VideoControllerInterface controller);
}
