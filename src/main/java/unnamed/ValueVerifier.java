/*
 * Declares no methods; INSTANCE is one shared anonymous implementation.
 */
package unnamed;

/**
 * Tells which numbers an enum field accepts.
 */
public interface ValueVerifier {
    ValueVerifier INSTANCE = new ValueVerifier() {
    };
}
