/*
 * Reports which native ABIs are available by calling the Natives methods. Each check calls init
 * first and returns false when init fails, then treats a positive native result as present.
 */
package unnamed;

import rennerel.Natives;

public final class NativeSupport extends Natives {

    public static boolean hasArmeabi7a() {
        return init() && native_armeabi_7a() > 0;
    }

    public static boolean hasArm64() {
        return init() && native_arm64_8a() > 0;
    }

    public static boolean hasX86() {
        return init() && native_x86() > 0;
    }

    public static boolean hasX86_64() {
        return init() && native_x86_64() > 0;
    }

    public static boolean hasMips() {
        return init() && native_mips() > 0;
    }

    public static boolean hasMips64() {
        return init() && native_mips64() > 0;
    }

}
