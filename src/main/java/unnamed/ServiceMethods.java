/*
 * Maps a reflected Method to a ServiceMethod that runs it with given arguments.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the service method that carries out an interface method.
 */
public interface ServiceMethods {
    ServiceMethod forMethod(Method method);

    interface ServiceMethod {
        Object call(Object[] args) throws Throwable;
    }
}
