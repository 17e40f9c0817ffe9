/*
 * Each get call asks the provider for a BaseComponent and returns it wrapped in a new
 * DerivedComponent.
 */
package unnamed;

public final class ProviderFactory implements InstanceSource {
    public final TypedSource<BaseComponent> provider;

    public ProviderFactory(TypedSource<BaseComponent> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        BaseComponent component = provider.get();
        return new DerivedComponent(component);
    }
}
