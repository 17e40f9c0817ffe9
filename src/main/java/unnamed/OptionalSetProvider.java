/*
 * Provides a set holding at most one pair of the owner listener and the shared background
 * executor. The set is empty when the JSON provider gives null and a single pair otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class OptionalSetProvider implements InstanceFactory {
    public final InstanceProvider<JSONObject> jsonProvider;
    public final InstanceProvider<SignalListener> ownerProvider;

    public OptionalSetProvider(InstanceProvider<SignalListener> ownerProvider, InstanceProvider<Executor> backgroundExecutor, InstanceProvider<JSONObject> jsonProvider) {
        this.ownerProvider = ownerProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        // The owner is fetched on every call, even when the set ends up empty.
        SignalListener owner = this.ownerProvider.get();
        ListeningExecutor executor = ExecutorHolder.background;
        // The static background executor must be set before get() is called; otherwise this throws
        // NullPointerException.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // The JSON provider is asked afresh on each call, so repeated calls can return different
        // sets.
        Set set = (jsonProvider.get() == null) ? Collections.emptySet() : Collections.singleton(new ListenerExecutorPair<>(owner, executor));
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
