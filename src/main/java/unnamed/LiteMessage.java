/*
 * Base of lite messages. Every runtime query goes through one dynamicMethod keyed by an int, and a
 * static map holds a default instance for each message class.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lite protocol message: dynamicMethod answers the runtime's questions (1 is-initialized,
 * 3 message info, 4 new mutable instance, 5 new builder, 6 default instance).
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B> {
    private static final Map<Class<?>, LiteMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        // A second registration for the same class replaces the first. The concurrent map lets
        // classes register from any thread.
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public M newMutableInstance() {
        return (M) dynamicMethod(4, null, null);
    }
}
