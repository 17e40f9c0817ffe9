/*
 * Encrypts with the primitive of the primary key and prepends that key's identifier bytes to the
 * ciphertext.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrefixedAead implements AeadPrimitive {
    public final KeyedPrimitives<AeadPrimitive> keyData;

    public PrefixedAead(KeyedPrimitives<AeadPrimitive> keyData) {
        this.keyData = keyData;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] ad) throws GeneralSecurityException {
        return Bytes.concat(this.keyData.primary.getIdentifier(), ((AeadPrimitive) this.keyData.primary.primitive).encrypt(plaintext, ad));
    }
}
