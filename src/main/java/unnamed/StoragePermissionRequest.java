/*
 * PermissionRequest for external storage that uses the files-access title string as its message
 * and a new StoragePermissions set.
 */
package unnamed;

import f0.android.AbstractActivity;

public final class StoragePermissionRequest extends PermissionRequest {

    public StoragePermissionRequest(AbstractActivity activity, int requestCode) {
        super(activity, requestCode, AppContext.resources.getString(ResourceIds.permission_files_access_title), new StoragePermissions());
    }

}
