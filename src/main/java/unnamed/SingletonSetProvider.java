/*
 * Provides a one-element set that binds the provider's EventTarget to the default ad executor,
 * building a new set on each get().
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SingletonSetProvider implements InstanceFactory {
    public final InstanceProvider<EventTarget> provider;

    @Override
    public final Object get() {
        // provider.get() is called on every get(), so the binding holds whatever instance the
        // provider returns at that moment.
        Set singleton = Collections.singleton(new ExecutorBinding<>(provider.get(), AdExecutors.defaultExecutor));
        Objects.requireNonNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
        return singleton;
    }

    public SingletonSetProvider(AdModule module, InstanceProvider<EventTarget> provider) {
        this.provider = provider;
    }
}
