/*
 * Requests the access-step permissions that AccessPermissionPages lists, and shows nothing on
 * denial because showDenied is empty.
 */
package unnamed;

import alterel.start.StartActivity;

final class AccessStepActivity extends PermissionRequest {

    /* package */ AccessStepActivity(StartFlow controller, StartActivity activity, int requestCode) {
        super(activity, requestCode, null, new AccessPermissionPages());
    }

    @Override
    public final void showDenied() {
    }
}
