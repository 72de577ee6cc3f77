/*
 * Ordered permissions paired by index with rationale texts. collectRequests checks each pair
 * against the activity and sorts it into the permissions to request and the rationales to show.
 * add and addAll append to both lists together, so index i of each list belongs to the same
 * permission. The pairing holds only while entries go through add.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import f0.android.AbstractActivity;

import java.util.ArrayList;
import java.util.Set;

public abstract class PermissionSet {

    public final ArrayList<String> permissions = new ArrayList<>();
    
    private final ArrayList<String> rationales = new ArrayList<>();

    /**
     * Returns <code>null</code> for the missing permission request.
     * <code>Boolean.TRUE</code> for the permission request with rationale.
     * <code>Boolean.FALSE</code> for the permission granted.
     */
    private Boolean checkPermission(String permission, AbstractActivity activity) {
        // null means permission should be requested.
        // TRUE means permission should be requested with rationale.
        Boolean result = null;
        try {
            // An IllegalArgumentException from the check is treated like a grant, so that
            // permission is never requested.
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, permission)) {
                return Boolean.FALSE;
            }
            if (shouldShowRationale(activity, permission)) {
                return Boolean.TRUE;
            }
        }
        catch (IllegalArgumentException e) {
            return Boolean.FALSE;
        }
        return result;
    }
    
    /**
     * Overridable hook that decides when a permission is reported as needing a rationale.
     */
    public boolean shouldShowRationale(@NonNull AbstractActivity activity, @NonNull String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
    
    public final void add(String permission, String rationale) {
        this.permissions.add(permission);
        this.rationales.add(rationale);
    }

    public final void addAll(PermissionSet set) {
        // Copies the pairs in order and keeps duplicates; collectRequests later merges them into
        // its Set outputs.
        for (int i = 0, limit = set.permissions.size(); i < limit; i++) {
            add(set.permissions.get(i), set.rationales.get(i));
        }
    }

    /**
     * Adds permission to {@code permissions} if it should be requested.
     * Adds to {@code permissions} and {@code rationales} if it should be requested with rationale.
     */
    public final void collectRequests(AbstractActivity activity, Set<String> permissions, Set<String> rationales) {
        // Example with StoragePermissions: read granted and write denied with a rationale adds
        // write to permissions and its text to rationales. If both are missing with no rationale,
        // both go into permissions and rationales stays empty. Two permissions that share one text
        // give a single rationale entry.
        for (int i = 0, limit = this.permissions.size(); i < limit; i++) {
            String permission = this.permissions.get(i);
            String rationale = this.rationales.get(i);
            Boolean request = checkPermission(permission, activity);
            if (request == Boolean.FALSE) {
                // permission granted
                continue;
            }
            if (request == Boolean.TRUE) {
                // requires rationale
                permissions.add(permission);
                rationales.add(rationale);
            }
            else {
                // rationale is not required
                permissions.add(permission);
            }
        }
    }
}
