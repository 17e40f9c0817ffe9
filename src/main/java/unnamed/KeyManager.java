/*
 * A key manager reports its key and primitive classes and builds a primitive from KeyData, failing
 * with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Makes a primitive from key data.
 */
public interface KeyManager {
    Class<?> getKeyClass();

    Class<?> getPrimitiveClass();

    Object getPrimitive(KeyData keyData) throws GeneralSecurityException;
}
