package unnamed;

/**
 * A primitive that KeyPrimitiveFactory wraps.
 */
public class CryptoPrimitive {
}
