/*
 * Holds the primary Entry of a keyset; each Entry pairs a primitive with the identifier bytes of
 * its key.
 */
package unnamed;

/**
 * A keyset's primitives; primary is the one that encrypts.
 */
public final class KeyedPrimitives<P> {
    public final Entry<P> primary;

    public KeyedPrimitives(Entry<P> primary) {
        this.primary = primary;
    }

    /** A primitive and the identifier (output prefix) of its key. */
    public static final class Entry<P> {
        public final P primitive;
        private final byte[] identifier;

        public Entry(P primitive, byte[] identifier) {
            this.primitive = primitive;
            this.identifier = identifier;
        }

        /**
         * Returns a clone, so callers cannot change the stored identifier through the array they
         * receive.
         */
        public byte[] getIdentifier() {
            return identifier.clone();
        }
    }
}
