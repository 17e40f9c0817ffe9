/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;

public final class AdLog {
    private AdLog() {
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    /** The arrays one after another. */
    public static byte[] concat(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            out.write(array, 0, array.length);
        }
        return out.toByteArray();
    }

    public static <T> T checkNotNull(T reference, String messageFormat, Object arg) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageFormat, arg));
        }
        return reference;
    }

    /** A component builder must have been given each requirement before it builds. */
    public static void checkBuilderRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
