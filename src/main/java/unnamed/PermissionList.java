/*
 * A permission set holding the camera permission with its localized description.
 */
package unnamed;

import static unnamed.AppContext.resources;

public final class PermissionList extends PermissionSet {

  public PermissionList () {
    super();
    add("android.permission.CAMERA", resources.getString(ResourceIds.permission_camera));
  }

}
