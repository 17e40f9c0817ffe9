/*
 * Task that registers the callback under the given name on the client's service. On failure it
 * reports a null result to that callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceRegisterTask extends ServiceClient.Task {
    public final ServiceCallback callback;
    public final ServiceClient client;
    public final String name;

    public ServiceRegisterTask(ServiceClient client, String name, ServiceCallback callback) {
        // Qualified superclass constructor call that binds the inner Task to this client instance.
        client.super(true);
        this.client = client;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        this.client.service.registerCallback(this.name, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
