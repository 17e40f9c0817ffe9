/*
 * Native ad view delegate in which every callback does nothing and getAsset always returns null,
 * so it ignores every asset, view and controller passed to it.
 */
package unnamed;

import android.os.RemoteException;

public final class NativeAdViewDelegateStub extends NativeAdViewDelegate {
    @Override
    public final void addAsset(String assetName, ObjectWrapper view) throws RemoteException {
    }

    @Override
    public final ObjectWrapper getAsset(String assetName) throws RemoteException {
        // addAsset stores nothing, so this lookup is always null and callers must handle a null
        // asset.
        return null;
    }

    @Override
    public final void destroy() throws RemoteException {
    }

    @Override
    public final void onAdClicked(ObjectWrapper assetName) {
    }

    @Override
    public final void onAdViewCreated(ObjectWrapper asset) {
    }

    @Override
    public final synchronized void onViewAttached(ObjectWrapper viewWrapper) {
    }

    @Override
    public final void onViewDetached(ObjectWrapper asset) throws RemoteException {
    }

    @Override
    public final void setLayout(ObjectWrapper layout, int gravity) {
    }

    @Override
    public final void setVideoController(VideoControllerInterface controller) {
    }
}
