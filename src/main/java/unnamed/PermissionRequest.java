/*
 * Runs a runtime permission request for an activity. request checks the permission set and returns
 * true when nothing is missing. Otherwise it either asks the system directly or first opens a
 * rationale dialog whose OK button asks the system. handleResult takes the grant results of that
 * request and decides whether to show the denied message. requestCode ties the system callback
 * back to this request.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import f0.android.AbstractActivity;

import java.util.HashSet;
import java.util.Set;

public abstract class PermissionRequest {

    protected final AbstractActivity activity;
    
    protected final int requestCode;
    
    protected final String message;
    
    protected final PermissionSet permissionSet;
    
    protected PermissionRequest(AbstractActivity activity, int requestCode, @StringRes int messageId, PermissionSet permissions) {
        // Resolves the string resource once, at construction time.
        this(activity, requestCode, AppContext.resources.getString(messageId), permissions);
    }
    
    public PermissionRequest(AbstractActivity activity, int requestCode, String message, PermissionSet permissionSet) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.message = message;
        this.permissionSet = permissionSet;
    }
    
    public final void requestPermissions(Set<String> permissions) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
    }
    
    public final boolean handleResult(String[] permissions, int[] grantResults) {
        // Missing, empty or mismatched arrays count as a denial and show the denied toast.
        if (permissions == null || grantResults == null || permissions.length <= 0 || permissions.length != grantResults.length) {
            showDenied();
            return false;
        }
        
        boolean deniedWithoutRationale = false;
        boolean deniedWithRationale = false;
        // Example: READ granted and WRITE denied while a rationale is still available returns
        // false after the denied toast. If WRITE is denied with no rationale available, the method
        // returns false without a toast, and that case takes precedence over any rationale denial.
        for (int p = 0, count = permissions.length; p < count; p++) {
            String permission = permissions[p];
            if (PackageManager.PERMISSION_GRANTED != grantResults[p]) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedWithRationale = true;
                } else {
                    deniedWithoutRationale = true;
                }
            }
        }
        
        if (deniedWithoutRationale) {
            return false;
        } else if (deniedWithRationale) {
            showDenied();
            return false;
        }
        return true;
    }
    
    /**
     * Preconditions the permissions of {@code permissionSet} and requests the missing ones.
     *
     * @return <code>true</code> if permissions granted, but <code>false</code> if we are required to request permissions from a user.
     */
    public final boolean request() {
        Set<String> permissions = new HashSet<>();
        Set<String> rationales = new HashSet<>();
        // Every missing permission goes into permissions, but rationales only receives texts for
        // permissions that want one; a single rationale therefore sends the whole set through the
        // dialog.
        permissionSet.collectRequests(activity, permissions, rationales);

        if (permissions.isEmpty()) {
            // permissions already granted
            return true;
        }
        
        if (rationales.isEmpty()) {
            // request permissions without rationale
            requestPermissions(permissions);
        }
        else {
            // request permissions and show rationale why each permission is required
            activity.openDialog(new PermissionRationaleDialog(this,permissions, rationales));
        }
        // False means the outcome now waits on the system prompt or on the rationale dialog.
        return false;
    }

    public void showDenied() {
        // The toast shows the denied title alone, or the title, a colon and the request message.
        String title = AppContext.resources.getString(ResourceIds.permission_denied);
        if (TextUtils.isEmpty(message)) {
            AppContext.showToast(title);
        }
        else {
            AppContext.showToast(title + ": " + message);
        }
    }

}
