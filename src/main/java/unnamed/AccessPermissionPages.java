/*
 * Builds the permission set for the access step in a fixed order: the camera permissions, then
 * each storage permission paired with the storage title from resources, then a further
 * PermissionList. shouldShowRationale is overridden so that a rationale is reported for every
 * permission.
 */
package unnamed;

import android.support.annotation.NonNull;

import f0.android.AbstractActivity;

final class AccessPermissionPages extends PermissionSet {

    /* package */ AccessPermissionPages() {
        final String permTitle = AppContext.resources.getString(ResourceIds2.access_profile_title);
        final String storageTitle = AppContext.resources.getString(ResourceIds2.access_storage_title);

        addAll(new CameraPermissionList());

        // Storage permissions are copied one by one rather than added as a set, so that each one
        // carries the storage title.
        final PermissionSet pages = new StoragePermissions();
        final int size = pages.permissions.size();
        for (int i = 0; i < size; i++) {
            add((String) pages.permissions.get(i), storageTitle);
        }

        addAll(new PermissionList());
    }

    @Override
    public final boolean shouldShowRationale(@NonNull final AbstractActivity activity,
            @NonNull final String permission) {
        return true;
    }
}
