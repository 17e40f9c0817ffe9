/*
 * Holds the remote Service and defines Task, a unit of work run against it with a failure path.
 */
package unnamed;

import android.os.RemoteException;

/**
 * A client of a remote service; its tasks run against the service and fail when it is gone.
 */
public class ServiceClient {
    public final Service service;

    public ServiceClient(Service service) {
        this.service = service;
    }

    public interface Service {
        /**
         * As a remote call it may throw RemoteException.
         */
        void registerCallback(String name, ServiceCallback callback) throws RemoteException;
    }

    /** Work against the service; onFailure() when it can't be reached. */
    public abstract class Task {
        /**
         * Task is an inner class, so each Task is created through a ServiceClient and can reach
         * its service.
         */
        public Task(boolean retry) {
        }

        public abstract void run() throws RemoteException;

        public abstract void onFailure();
    }
}
