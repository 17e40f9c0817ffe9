package unnamed;

/**
 * The primitives of a keyset.
 */
public class KeyPrimitiveSet {
}
