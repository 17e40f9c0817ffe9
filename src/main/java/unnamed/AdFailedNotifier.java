/*
 * When run, tells the holder's current listener that an ad failed to load, passing code 1; with no
 * listener it does nothing.
 */
package unnamed;

import android.os.RemoteException;

public final class AdFailedNotifier implements Runnable {
  public AdFailedNotifier(AdListenerHolder holder) {
    owner = holder;
  }

  public final AdListenerHolder owner;

  @Override
  public final void run() {
    AdEventListener listener = owner.listener;
    if (listener != null) {
      // Remote failures are logged, not propagated.
      try {
        listener.onAdFailedToLoad(1);
      } catch (RemoteException e) {
        AdLog.logError("Could not notify onAdFailedToLoad event.", e);
      }
    }
  }
}
