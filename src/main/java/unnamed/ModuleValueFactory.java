/*
 * Returns the module's adConfig holder from both the untyped get() and the typed provideValue(),
 * reading the field again on every call.
 */
package unnamed;

import java.util.Objects;

public final class ModuleValueFactory implements InstanceFactory {
    public final MediationAdapterSpec module;

    @Override
    public final Object get() {
        AdConfigHolder adConfigHolder = this.module.adConfig;
        // A null holder throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(adConfigHolder, "Cannot return null from a non-@Nullable @Provides method");
        return adConfigHolder;
    }

    public ModuleValueFactory(MediationAdapterSpec mediationAdapterSpec) {
        this.module = mediationAdapterSpec;
    }

    public final AdConfigHolder provideValue() {
        AdConfigHolder adConfigHolder = this.module.adConfig;
        Objects.requireNonNull(adConfigHolder, "Cannot return null from a non-@Nullable @Provides method");
        return adConfigHolder;
    }
}
