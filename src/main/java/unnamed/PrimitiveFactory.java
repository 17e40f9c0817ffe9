package unnamed;

/**
 * Makes primitives of type P from keys of type KeyProtoT.
 */
public interface PrimitiveFactory<KeyProtoT, P> {
}
