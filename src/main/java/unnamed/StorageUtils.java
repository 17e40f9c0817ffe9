/*
 * Resolves the app's private files directory on internal storage, which needs no storage
 * permission and is removed when the app is uninstalled.
 */
package unnamed;

import android.content.Context;

/** Where the app keeps the files it unpacks for itself (the home screen's pattern folders). */
public final class StorageUtils {
    public static int storageMode = 0;

    private StorageUtils() {
    }

    public static String getStoragePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
