package unnamed;

public final class DefaultDependencyProvider implements Provider {

    // The module is accepted but not kept.
    public DefaultDependencyProvider(DependencyModule module) {
    }

    @Override
    public final Object get() {
        // Every call returns a new instance; nothing is cached.
        return new DefaultDependency();
    }
}
