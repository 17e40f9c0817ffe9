/*
 * Wraps a key primitive set in a WrappedPrimitive, and reports CryptoPrimitive as both the input
 * and the output primitive class. The primitive type is therefore the same before and after
 * wrapping.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class KeyPrimitiveFactory implements PrimitiveSetWrapper {

    @Override
    public final Object wrap(KeyPrimitiveSet key) throws GeneralSecurityException {
        return new WrappedPrimitive(key);
    }

    @Override
    public final Class<CryptoPrimitive> getPrimitiveClass() {
         return CryptoPrimitive.class;
    }

    @Override
    public final Class<CryptoPrimitive> getInputPrimitiveClass() {
        return CryptoPrimitive.class;
    }

    static {
        Logger.getLogger(KeyPrimitiveFactory.class.getName());
    }
}
