/*
 * Abstract base for a manager of one proto key type; subclasses pass their key class and any
 * primitive factories to the constructor.
 */
package unnamed;

/**
 * Manages the keys of one proto type and the factories that make primitives from them.
 */
public abstract class KeyTypeManager<KeyProtoT extends ProtoMessage> {
    @SafeVarargs
    protected KeyTypeManager(Class<KeyProtoT> keyClass, PrimitiveFactory<KeyProtoT, ?>... factories) {
    }
}
