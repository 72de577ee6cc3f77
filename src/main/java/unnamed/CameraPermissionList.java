/*
 * Holds the camera permission and its localized description only when the
 * user_profile_permissions_enabled resource is true; otherwise the set stays empty.
 */
package unnamed;

import android.Manifest;

public final class CameraPermissionList extends PermissionSet {
    final boolean permissionsEnabled = AppContext.resources.getBoolean(BoolResources.user_profile_permissions_enabled);

    public CameraPermissionList() {
        String description = AppContext.resources.getString(ResourceIds.permission_camera);
        if(permissionsEnabled) {
            add(Manifest.permission.CAMERA, description);
        }
    }
}
