/*
 * Dynamic proxy handler that routes each call. Object methods run on the handler itself. Default
 * interface methods run through the platform when it supports them. Every other method goes to the
 * ServiceMethods entry for that method.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class ServiceInvocationHandler implements InvocationHandler {
    public final ServiceMethods serviceCache;
    public final Class serviceInterface;
    public final RuntimePlatform platform;
    public final Object[] emptyArgs;

    @Override
    @Nullable
    public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString are invoked on this handler, not on the proxy.
            return method.invoke(this, args);
        } else {
            // A no-argument call passes null for args, so the shared empty array replaces it and
            // call never sees null.
            args = args != null ? args : this.emptyArgs;
            return this.platform.supportsDefaultMethods && method.isDefault() ? this.platform.invokeDefaultMethod(method, this.serviceInterface, proxy, args) : this.serviceCache.forMethod(method).call(args);
        }
    }

    public ServiceInvocationHandler(ServiceMethods serviceMethods, Class serviceInterface) {
        this.serviceCache = serviceMethods;
        this.serviceInterface = serviceInterface;
        // The platform is captured once, at construction.
        this.platform = RuntimePlatform.current;
        this.emptyArgs = new Object[0];
    }
}
