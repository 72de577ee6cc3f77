/*
 * Button handler for the permission rationale dialog. The positive button asks the system for the
 * stored permissions and the negative button shows the denied message. In both cases the parent's
 * own button handling runs afterwards.
 */
package unnamed;

import java.util.Set;

public final class PermissionGrantedCallback extends DialogButtonCallbacks {
    
    protected final PermissionRequest request;
    
    protected final Set<String> permissions;
    
    public PermissionGrantedCallback(PermissionRequest request, Set<String> permissions, AppDialogFragment fragment) {
        super(fragment);
        this.request = request;
        this.permissions = permissions;
    }

    @Override
    public final void onPositive(DialogEvent event) {
        request.requestPermissions(permissions);
        super.onPositive(event);
    }

    @Override
    public final void onNegative(DialogEvent event) {
        request.showDenied();
        super.onNegative(event);
    }
}
