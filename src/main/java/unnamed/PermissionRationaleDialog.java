/*
 * Builds the confirm dialog shown before requesting permissions that need an explanation. The
 * message is the formatted intro, then the request's own message if it has one, then one bulleted
 * line per entry of deniedPermissions, which PermissionRequest.request fills with rationale texts.
 * Through PermissionGrantedCallback, OK requests grantedPermissions and Cancel shows the denied
 * toast.
 */
package unnamed;

import android.text.TextUtils;

import f0.android.AbstractActivity;

import java.util.Locale;
import java.util.Set;

final class PermissionRationaleDialog extends DialogProvider {

    protected final PermissionRequest request;
    
    protected final Set<String> grantedPermissions;
    
    protected final Set<String> deniedPermissions;
    
    public PermissionRationaleDialog(PermissionRequest request, Set<String> grantedPermissions, Set<String> deniedPermissions) {
        this.request = request;
        this.grantedPermissions = grantedPermissions;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        String intro = String.format(Locale.ENGLISH, AppContext.resources.getString(ResourceIds.permission_please_grant), AppContext.appName);
        StringBuilder message = new StringBuilder(intro);
        if (!TextUtils.isEmpty(request.message)) {
            message.append(' ').append(request.message);
        }
        // The first entry is preceded by a colon and a newline and later entries by a newline
        // only, so two rationales give "...: \n - A\n - B". The entries come from a Set, so their
        // order is not fixed and identical texts appear once.
        String separator = ": \n";
        for (String rationale : deniedPermissions) {
            message.append(separator).append(" - ").append(rationale);
            separator = "\n";
        }
        ConfirmDialog result = new ConfirmDialog(activity, fragment);
        result.setTitle(AppContext.appName);
        result.setMessage(message.toString());
        result.setPositiveButton(android.R.string.ok);
        result.setIcon(null);
        result.setNegativeButton(android.R.string.cancel);
        result.setCallbacks(new PermissionGrantedCallback(request, grantedPermissions, fragment));
        return result.build();
    }

}
