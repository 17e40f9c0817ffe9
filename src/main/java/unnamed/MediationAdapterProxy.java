/*
 * Receives callbacks from a mediation adapter and forwards each one to a target: the ad-load
 * listener, the mediation delegate or the adapter initializer. Every method is synchronized on the
 * proxy, so each field is read under the lock named by its GuardedBy. Each method does nothing
 * while its target is null. Delegate events other than clicks go through the
 * MediationEventRouter's impression tracker and its open, close and load dispatchers.
 * Initialization runs on the initializer's manager executor.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbyh;

import javax.annotation.concurrent.GuardedBy;

public final class MediationAdapterProxy extends MediationAdapterListenerStub implements MediationAdapterListener {

    /**
     * setListener is the only setter in this class. The delegate and initializer stay null unless
     * assigned directly.
     */
    @GuardedBy("this")
    public AdLoadListener listener;

    @GuardedBy("this")
    public MediationDelegate delegate;

    @GuardedBy("this")
    public AdapterInitializer initializer;

    @Override
    public final synchronized void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final synchronized void startInitialization(ObjectWrapper objectWrapper) throws RemoteException {
        AdapterInitializer initializer = this.initializer;
        if (initializer != null) {
            // The task runs on the initializer's executor, so this call returns without waiting
            // for initialization.
            initializer.manager.executor.execute(new AdapterInitTask(initializer, initializer.adapter, initializer.initParams, initializer.adapterInfo));
        }
    }

    @Override
    public final synchronized void onAdImpression(ObjectWrapper objectWrapper) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        // Every delegate callback except onAdClicked requires the delegate to be a
        // MediationEventRouter; any other MediationDelegate type throws ClassCastException at the
        // cast.
        if (delegate != null) {
            ((MediationEventRouter) delegate).impressionTracker.recordImpression();
        }
    }

    @Override
    public final synchronized void onAdClicked(ObjectWrapper objectWrapper) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClicked(objectWrapper);
        }
    }

    @Override
    public final synchronized void onAdOpened(ObjectWrapper objectWrapper) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        if (delegate != null) {
            ((MediationEventRouter) delegate).openEvents.dispatch(AdLifecycleListener::onAdOpened);
        }
    }

    @Override
    public final synchronized void onInitializationFailed(ObjectWrapper objectWrapper, int i) throws RemoteException {
        AdapterInitializer initializer = this.initializer;
        if (initializer != null) {
            // A null name is logged as "null".
            AdLog.error("Fail to initialize adapter " + initializer.adapterInfo.name);
        }
    }

    @Override
    public final synchronized void onAdLoaded(ObjectWrapper objectWrapper) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        if (delegate != null) {
            ((MediationEventRouter) delegate).loadEvents.notifyLoaded();
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(ObjectWrapper objectWrapper, int i) throws RemoteException {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            // Load failures go to the listener, not the delegate, and the adapter's error code is
            // passed on unchanged.
            listener.onAdFailedToLoad(i);
        }
    }

    @Override
    public final synchronized void onAdClosed(ObjectWrapper objectWrapper) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        if (delegate != null) {
            ((MediationEventRouter) delegate).closeEvents.dispatch(AdDismissListener::onAdClosed);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication(ObjectWrapper objectWrapper) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        if (delegate != null) {
            ((MediationEventRouter) delegate).openEvents.dispatch(AdLifecycleListener::onAdLeftApplication);
        }
    }

    @Override
    public final synchronized void onRewarded(ObjectWrapper objectWrapper, zzbyh rewardItem) throws RemoteException {
        MediationDelegate delegate = this.delegate;
        if (delegate != null) {
            ((MediationEventRouter) delegate).loadEvents.dispatch(new RewardCallback(rewardItem));
        }
    }

    @Override
    public final synchronized void onVideoCompleted(ObjectWrapper objectWrapper) throws RemoteException {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            // Nested lock: the proxy's lock is held first, then the listener's, while the
            // completion callback is completed with null.
            synchronized (listener) {
                listener.completionCallback.complete(null);
            }
        }
    }
}
