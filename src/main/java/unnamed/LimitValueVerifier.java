/*
 * A single shared ValueVerifier, exposed as INSTANCE.
 */
package unnamed;

/**
 * The verifier of the cache limit fields.
 */
public final class LimitValueVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new LimitValueVerifier();
}
