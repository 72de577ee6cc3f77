/*
 * Reports whether a named package is installed with a versionCode of at least 123.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public final class PackageVersionChecker {

    public static boolean isVersionAtLeast(@NonNull final Context context, @NonNull final String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // For example, versionCode 122 gives false and 123 gives true; a package that is not
            // installed raises NameNotFoundException and also gives false.
            if (packageInfo.versionCode < 123) {
                return false;
            }
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
