/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.RemoteException;

public class RemoteAdapter {
    public RemoteDelegate fetchDelegate() throws RemoteException {
        return new RemoteDelegate();
    }
}
