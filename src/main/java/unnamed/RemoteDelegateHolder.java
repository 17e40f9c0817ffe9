/*
 * Fetches a remote delegate from the wrapped adapter and turns a RemoteException into an
 * AdapterException.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteDelegateHolder implements DelegateProvider {

    public final AdapterWrapper wrapper;

    public RemoteDelegateHolder(AdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final RemoteDelegate getDelegate() throws AdapterException {
        AdapterWrapper wrapper = this.wrapper;
        try {
            // The adapter must be a RemoteAdapter. A ClassCastException is not wrapped and passes
            // straight to the caller.
            return ((RemoteAdapter)wrapper.adapter).fetchDelegate();
        } catch (RemoteException e) {
            throw new AdapterException(e);
        }
    }
}
