/*
 * Constant permission arrays; readStorage holds only the external-storage read permission, and the
 * class is never instantiated.
 */
package unnamed;

import android.Manifest;

public final class PermissionGroups {
    public static final String[] readStorage = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionGroups() {
    }
}
