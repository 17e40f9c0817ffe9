/*
 * Checks that PrefixedAead, built over a single keyed entry, returns that entry's prefix followed
 * by what the entry's primitive gives for the plaintext and associated data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PrefixedAeadTest {
    @Test
    public void ciphertextFollowsThePrimaryKeyPrefix() throws Exception {
        AeadPrimitive xor = (plaintext, ad) -> {
            byte[] out = plaintext.clone();
            for (int i = 0; i < out.length; i++) {
                out[i] ^= ad[i % ad.length];
            }
            return out;
        };
        byte[] prefix = {1, 0, 0, 0, 42};
        PrefixedAead aead = new PrefixedAead(
                new KeyedPrimitives<>(new KeyedPrimitives.Entry<>(xor, prefix)));
        // The test primitive XORs each plaintext byte with the ad byte at the same index, wrapping
        // around ad: 0x12^1=0x13, 0x12^2=0x10, 0x12^1=0x13.
        assertArrayEquals(new byte[]{1, 0, 0, 0, 42, 0x13, 0x10, 0x13},
                aead.encrypt(new byte[]{0x12, 0x12, 0x12}, new byte[]{1, 2}));
    }
}
