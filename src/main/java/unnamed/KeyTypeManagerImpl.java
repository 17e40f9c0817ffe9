/*
 * Key manager whose key class and primitive class are both KeyClass, and which turns key data into
 * a primitive by wrapping it.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class KeyTypeManagerImpl implements KeyManager {
    static {
        Logger.getLogger(KeyTypeManagerImpl.class.getName());
    }

    @Override
    public final Class<KeyClass> getKeyClass() {
        return KeyClass.class;
    }

    @Override
    public final Class<KeyClass> getPrimitiveClass() {
        return KeyClass.class;
    }

    @Override
    public final Object getPrimitive(KeyData keyData) throws GeneralSecurityException {
        // A new WrappedPrimitive is made on every call; nothing is cached.
        return new WrappedPrimitive(keyData);
    }
}
