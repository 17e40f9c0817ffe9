/*
 * A single shared instance that reports default-method support and invokes an interface's default
 * method on a proxy.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

/**
 * The platform a service proxy runs on: here one with default methods, called through method
 * handles.
 */
public class RuntimePlatform {
    public static final RuntimePlatform current = new RuntimePlatform();
    public final boolean supportsDefaultMethods = true;

    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy,
            Object[] args) throws Throwable {
        // privateLookupIn grants private access in declaringClass, and unreflectSpecial runs the
        // default body itself instead of dispatching back through the proxy, which would recurse.
        return MethodHandles.privateLookupIn(declaringClass, MethodHandles.lookup())
                .unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
    }
}
