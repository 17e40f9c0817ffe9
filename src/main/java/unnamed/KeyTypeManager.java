package unnamed;

/**
 * Manages the keys of one proto type and the factories that make primitives from them.
 */
public abstract class KeyTypeManager<KeyProtoT extends ProtoMessage> {
    public final Class<KeyProtoT> keyClass;
    public final PrimitiveFactory<KeyProtoT, ?>[] factories;

    @SafeVarargs
    protected KeyTypeManager(Class<KeyProtoT> keyClass, PrimitiveFactory<KeyProtoT, ?>... factories) {
        this.keyClass = keyClass;
        this.factories = factories;
    }
}
