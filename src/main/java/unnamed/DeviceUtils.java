/*
 * Helpers for device identity: version strings parsed into int arrays, a 64-character hex device
 * id derived from the serial and Android ID, an AES cipher built from that id, and the bytes of
 * server.crt in the app data directory.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.regex.PatternSyntaxException;

/**
 * Device utils.
 */
public final class DeviceUtils {

    /**
     * A limit of -1 keeps trailing empty strings. The result is null only when split throws
     * PatternSyntaxException.
     */
    static String[] splitChars(String version) {
        String[] null_val = null;

        try {
            int limit = -1;
            null_val = version.split("", limit);
        } catch (PatternSyntaxException e) {
        }

        return null_val;
    }

    /**
     * Each element becomes its integer value, or stays -1 when Integer.valueOf rejects it. For
     * example, {"4","x"} gives {4,-1}. Null input gives null.
     */
    static int[] parseInts(String[] version) {
        int[] null_val = null;

        if (version == null) {
        } else {
            int length = version.length;
            null_val = new int[length];

            {
                int i;
                for (i = 0; i < length; ++i) {
                    null_val[i] = -1;
                }
            }

            {
                int i;
                for (i = 0; i < length; ++i) {
                    try {
                        Integer value = Integer.valueOf(version[i]);
                        null_val[i] = value;
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        return null_val;
    }

    public static AesCipher createDeviceKey() {
        String deviceId = computeDeviceId();
        return new AesCipher(deviceId, new byte[]{});
    }

    /**
     * Concatenates the serial and the android_id setting, treating null as empty, then XOR-folds
     * the UTF-8 bytes into 32 bytes and hex-encodes them, giving 64 uppercase characters.
     */
    protected static String computeDeviceId() {
        String serialNo = "" + StringUtils.nullToEmpty(Build.SERIAL);
        String androidId = StringUtils.nullToEmpty(Settings.Secure.getString(AppContext.app.getContentResolver(), "android_id"));
        String deviceId = "" + serialNo + androidId;

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }

        {
            // Doubling lengthens short ids to at least 32 characters, so every fold slot gets
            // input. For example, a 20-character id becomes 40 characters.
            while (deviceId.length() < 32) {
                StringBuilder sb = new StringBuilder(deviceId);
                sb.append(deviceId);
                deviceId = sb.toString();
            }
        }

        byte[] idBytes = deviceId.getBytes(AppContext.UTF_8);
        byte[] null_val = new byte[32];

        {
            int i;
            // Byte i is XORed into slot i % 32. With 40 bytes, bytes 32 to 39 fold back into slots
            // 0 to 7.
            for (i = 0; i < idBytes.length; i++) {
                null_val[i % 32] ^= idBytes[i];
            }
        }

        StringBuilder sb = new StringBuilder(64);

        {
            int i;
            for (i = 0; i < 32; i++) {
                char[] nibbleChars = "0123456789ABCDEF".toCharArray();
                // Masking with 255 makes the byte unsigned before it is split into nibbles. For
                // example, byte -1 becomes 255 and is written as "FF".
                int v = null_val[i] & 255;
                int lo = v & 0xf;
                int hi = v >> 4 & 0xf;
                char[] pair = {
                        nibbleChars[hi], nibbleChars[lo]
                };
                sb.append(new String(pair));
            }
        }

        deviceId = sb.toString();

        return deviceId;
    }

    /**
     * The path is the data directory, File.separator, then server.crt. The result is whatever
     * FileUtils.readFile returns for that path.
     */
    public static byte[] loadServerCert() {
        String certPath = AppContext.dataDirectory;
        String fileName = File.separator;
        String serverCert = "server.crt";
        certPath = certPath + fileName + serverCert;
        byte[] null_val = FileUtils.readFile(certPath);
        return null_val;
    }

}
