/*
 * Permission set for reading and writing external storage; both permissions use the same rationale
 * text, so the dialog lists it once.
 */
package unnamed;

import android.Manifest;

public final class StoragePermissions extends PermissionSet {

    public StoragePermissions() {
        String rationale = AppContext.resources.getString(ResourceIds.permission_files_access_storage);
        add(Manifest.permission.READ_EXTERNAL_STORAGE, rationale);
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale);
    }

}
