// Stand-in for the endpoint part of the app's native library (libjni_alterel), which cannot be had
// here: a Robolectric shadow of alterel.app.NativeEndpoint's natives, in plain Java.
// The two decode calls of an imported configuration read the format of this project's own test
// data (src/test/resources/samples/README.md), not the library's: a secret value is Base64 of its
// UTF-8 text; an encrypted file is 16 bytes of IV, then AES-128-CBC (PKCS#7) keyed with the first
// 16 bytes of SHA-256 of the password.
package stubs;

import alterel.app.NativeEndpoint;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeEndpoint.class)
public class ShadowNativeEndpoint {
    static volatile String serialNumber = "";

    @Implementation
    protected static boolean init(String serverAddress, String serverPort, String defaultRegistrationKey, String clientVersion,
            String platform, String platformVersion, String serialNumber, String systemId, String osFamily, boolean xmlRpcOld,
            String registrationKey, String runtimeKey, String profileFolder, String deviceName) {
        ShadowNativeEndpoint.serialNumber = serialNumber;
        return true;
    }

    @Implementation
    protected static void start() {
    }

    @Implementation
    protected static String getAlteRelSerialNumber() {
        return serialNumber;
    }

    @Implementation
    protected static void setUsername(String address, String serialNumber, String checkPreReqs, String domainPrompt, String logCommand) {
    }

    /** Decodes a secret value of a configuration; text that is no Base64 decodes to nothing. */
    @Implementation
    protected static String on0292079(String value) {
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Decrypts the whole of {@code encrypted} (whatever its position) with {@code password} into
     * {@code decrypted} from index 0; a wrong password or a broken file leaves it untouched.
     */
    @Implementation
    protected static void on0232317(String password, ByteBuffer encrypted, ByteBuffer decrypted) {
        byte[] data = new byte[encrypted.capacity()];
        encrypted.duplicate().clear().get(data);
        if (data.length <= 16) {
            return;
        }
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            decrypted.duplicate().clear().put(plain, 0, Math.min(plain.length, decrypted.capacity()));
        } catch (GeneralSecurityException e) {
            // nothing decrypted
        }
    }
}
