/*
 * Checks that a proxy over ServiceInvocationHandler runs an interface's default methods with their
 * own bodies. Other interface methods go to the function its factory makes for that Method, and
 * toString is answered as the handler's own Object.toString.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class ServiceInvocationHandlerTest {
    public interface Greeter {
        String greet(String name);

        String ping();

        default String greetAll() {
            return greet("all") + "!";
        }
    }

    @Test
    public void defaultMethodsRunTheirBodyAndOthersGoToTheirServiceMethod() {
        // The factory maps a Method to a function of the call's arguments; here it joins name,
        // argument count and first argument, so greet("x") gives greet1x.
        ServiceInvocationHandler handler = new ServiceInvocationHandler(
                method -> args -> method.getName() + args.length + (args.length > 0 ? args[0] : ""),
                Greeter.class);
        Greeter greeter = (Greeter) Proxy.newProxyInstance(
                Greeter.class.getClassLoader(), new Class<?>[]{Greeter.class}, handler);
        assertEquals("greet1x", greeter.greet("x"));
        // ping has no arguments, yet args.length is read unchecked, so the service gets an empty
        // array rather than null.
        assertEquals("ping0", greeter.ping());
        // greetAll's body calls greet through the proxy, so the service result greet1all gains the
        // "!".
        assertEquals("greet1all!", greeter.greetAll());
        assertTrue(greeter.toString().startsWith(ServiceInvocationHandler.class.getName() + "@"));
    }
}
