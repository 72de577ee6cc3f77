/*
 * Process-wide constants are computed once, in a static initializer, when the class is first used.
 * They cover build and device flags, fixed IPv4 addresses, a device identifier, the application
 * helper, a named secure store, theme ids and a settings map. Order matters inside the
 * initializer: skipWebFilter reads isDebug and isEmulator, so both are assigned before it. Every
 * address, the device id and the application helper are wrapped in checkNotNull as they are
 * captured.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import alterel.app.AlteRelApplication;

import java.net.InetAddress;

public final class AppConstants {
    public static final boolean isDebug;
    public static final boolean isEmulator;
    public static final boolean endpointDisabled;
    public static final boolean skipWebFilter;
    public static final boolean requiresTlsWorkaround;
    public static final InetAddress localAddress;
    public static final byte[] emptyBytes;
    public static final InetAddress defaultAddress;
    public static final InetAddress altAddress;
    public static final InetAddress fallbackAddress;
    public static final String deviceId;
    public static final TunnelEditor appInstance;
    public static final SecureStorage keyStorage;
    public static final int transparentThemeId;
    public static final int appThemeId;
    public static final SessionMap settingsStore;

    static {
        isDebug = Flags.DEBUG;
        boolean emulator;
        if ("".equals(Build.MODEL) && "".equals(Build.PRODUCT)) {
            emulator = true;
        } else {
            emulator = false;
        }
        isEmulator = emulator;
        // Fixed to false, so NativeInitializer always runs its endpoint init and username steps.
        endpointDisabled = false;
        skipWebFilter = isDebug || isEmulator;
        // On any API level other than 19 this is true. On 19 it is true only when the release
        // string is non-empty and isVulnerable accepts its parsed numbers.
        requiresTlsWorkaround = Build.VERSION.SDK_INT == 19
                ? !TextUtils.isEmpty(Build.VERSION.RELEASE)
                        && isVulnerable(DeviceUtils.parseInts(DeviceUtils.splitChars(Build.VERSION.RELEASE)))
                : true;
        localAddress = Preconditions.checkNotNull(IpAddresses.resolveIpv4(""));
        emptyBytes = "".getBytes(AppContext.UTF_8);
        defaultAddress = Preconditions.checkNotNull(IpAddresses.resolveIpv4(""));
        // The web-filter tunnel's DNS and own address; the system properties tun.dns and
        // tun.address set them where the blank values (loopback) cannot be given to the tunnel.
        altAddress = Preconditions.checkNotNull(IpAddresses.resolveIpv4(System.getProperty("tun.dns", "")));
        fallbackAddress = Preconditions.checkNotNull(IpAddresses.resolveIpv4(System.getProperty("tun.address", "")));
        deviceId = Preconditions.checkNotNull(DeviceUtils.computeDeviceId());

        // The helper is read once from AlteRelApplication, so that static field has to be set
        // before this class is first touched.
        appInstance = Preconditions.checkNotNull(AlteRelApplication.appHelper);
        keyStorage = new SecureStorage("endpoint-key-storage");

        transparentThemeId = ThemeIds.Theme_AlteRel_Transparent_NoTitleBar;
        appThemeId = ThemeIds.Theme_AlteRel_App;

        settingsStore = new SessionMap();
    }

    // True only for a 4.4.x release whose patch level is 3 or higher.
    private static boolean isVulnerable(int[] version) {
        // Both the first and second version parts must equal this value.
        int majorClr = 4;
        boolean disabledTls;

        // A null array or one with fewer than three parts gives false.
        if (version == null) {
            disabledTls = false;
        } else if (3 <= version.length) {
            if (majorClr != version[0] || majorClr != version[1]) {
                disabledTls = false;
            } else if ((version[2] < 0 || version[2] > 2) && 3 <= version[2]) {
                disabledTls = true;
            } else {
                disabledTls = false;
            }
        } else {
            disabledTls = false;
        }

        return disabledTls;
    }

}
