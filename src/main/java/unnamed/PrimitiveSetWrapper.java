/*
 * Combines a KeyPrimitiveSet into one object and reports the classes it takes in and gives out.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Wraps a primitive set into one primitive.
 */
public interface PrimitiveSetWrapper {
    Object wrap(KeyPrimitiveSet primitives) throws GeneralSecurityException;

    Class<?> getPrimitiveClass();

    Class<?> getInputPrimitiveClass();
}
