/*
 * Loads the jni_alterel native library at most once per process and initializes its endpoint and
 * web-filter parts. init gathers the user profile, build properties, version, data directory and
 * last-update date before taking Natives.LOCK. Under the lock, only the first successful library
 * load runs the native init calls. A failed init throws RuntimeException.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import alterel.app.NativeEndpoint;
import alterel.app.NativeWebFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rennerel.Natives;

/**
 * Native initializer.
 */
public final class NativeInitializer {
    public static volatile boolean loaded;

    /**
     * Formats the package's lastUpdateTime, not its first install time. Returns null when the
     * package is not found or getPackageInfo yields null.
     */
    private static String getInstallDate() {
        String installDate = null;

        try {
            PackageManager manager = AppContext.packageManager;
            PackageInfo info = manager.getPackageInfo(AppContext.app.getPackageName(), 0);
            if (info != null) {
                Date date = new Date(info.lastUpdateTime);
                String format = "";
                Locale locale = Locale.ENGLISH;
                SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
                installDate = sdf.format(date);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return installDate;
    }

    public static void init() {
        UserProfile userProfile = new UserProfile();
        ProfileUtils.loadUserProfile(userProfile);
        String serialNo = Build.SERIAL;
        String version = AppContext.VERSION_NAME;
        String appDirectory = AppContext.dataDirectory;
        String installDate = getInstallDate();
        String preferredenium = StringUtils.nullToEmpty(userProfile.name);
        String accountExternaluuid = StringUtils.nullToEmpty(userProfile.email);
        String social = StringUtils.nullToEmpty(userProfile.phone);
        String socialUsername = StringUtils.nullToEmpty(userProfile.photo);
        String socialPhoto = StringUtils.nullToEmpty(userProfile.lastPhotoSource);
        String osDescription = (AppContext.isTablet ? "Android Tablet " : "Android Phone ") + Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String buildVersion = Build.BRAND + " " + Build.PRODUCT + " " + Build.DISPLAY;
        String manufacturer = Build.MANUFACTURER;
        // Falls back to the device model when no hostname is set.
        String hostname = TextUtils.isEmpty(AppContext.hostname) ? model : AppContext.hostname;
        // The loaded check and the library load share Natives.LOCK, so concurrent callers cannot
        // both load the library.
        synchronized (Natives.LOCK) {

            if (!loaded) {
                // loaded takes the result of the load. A failed load leaves it false, so a later
                // call tries again. Because it is set before the native init calls, a
                // RuntimeException from them still leaves it true.
                if (loaded = Natives.loadJniLibrary("jni_alterel")) {
                    // Native error display is turned on only outside debug builds.
                    boolean showErrors = !AppConstants.isDebug;
                    if (!AppConstants.endpointDisabled) {
                        if (!NativeEndpoint.init(serialNo, version, appDirectory, installDate, osDescription, model, buildVersion, manufacturer, hostname, showErrors, null, null, null, null)) {
                            throw new RuntimeException("jni_alterel");
                        }
                    }
                    // The web filter is skipped in debug builds and on devices flagged as
                    // emulators.
                    if (!AppConstants.skipWebFilter) {
                        if (!NativeWebFilter.init()) {
                            throw new RuntimeException("jni_alterel");
                        }
                    }
                    if (!AppConstants.endpointDisabled) {
                        NativeEndpoint.setUsername(preferredenium, accountExternaluuid, social, socialUsername, socialPhoto);
                    }
                }
            }

        }
    }

}
