/*
 * Turns strings into hex ciphertext and back with AES in CBC mode with PKCS5 padding, using a
 * 16-byte key derived from a password and a 16-byte IV derived from a salt. The public constructor
 * builds both arrays once through createKey and createIv. encrypt and decrypt then create a fresh
 * Cipher from those fields on every call, so an instance keeps no cipher state between calls. Both
 * operations return null instead of throwing on any failure.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher extends TextCipher {
    
    /**
     * Always 16 bytes when built through the public constructor; the protected constructor stores
     * whatever array it is given.
     */
    protected final byte[] key;
    
    protected final byte[] iv;
    
    public AesCipher(String applicationPassword, byte[] staticSalt) {
        this(createKey(applicationPassword), createIv(staticSalt));
    }
    
    protected AesCipher(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
    
    /**
     * Repeats the password's UTF-8 bytes until there are at least 16 and keeps the first 16; for
     * example "abc" grows from 3 to 6, 12, then 24 bytes and yields abcabcabcabcabca. A null or
     * empty password is replaced by a fixed 16-byte array.
     */
    private static byte[] createKey(String applicationPassword) {
        byte[] result = null;
        if (!TextUtils.isEmpty(applicationPassword)) {
            result = applicationPassword.getBytes(AppContext.UTF_8);
        }
        if (result == null || result.length <= 0) {
            // 16 elements
            result = new byte[] {
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            };
        }
        while (result.length < 16) {
            // double the array
            result = ByteUtils.concat(result, result);
        }
        return Arrays.copyOfRange(result, 0, 16);
    }
    
    /**
     * Sizes the salt the same way as createKey: a 5-byte salt doubles to 10 then 20 bytes and the
     * first 16 are kept, and a longer salt is cut to 16. concat and copyOfRange return new arrays,
     * so the caller's salt is never changed.
     */
    private static byte[] createIv(byte[] staticBinarySalt) {
        byte[] result = staticBinarySalt;
        if (result == null || result.length <= 0) {
            // 16 elements
            result = new byte[16];
        }
        while (result.length < 16) {
            // double the array
            result = ByteUtils.concat(result, result);
        }
        return Arrays.copyOfRange(result, 0, 16);
    }

    @Override
    public final String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher algo = Cipher.getInstance("AES/CBC/PKCS5Padding");
            algo.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            // Ciphertext bytes are hex encoded by StringUtils.toHex; any exception during setup or
            // encryption falls through to null.
            return StringUtils.toHex(algo.doFinal(value.getBytes(AppContext.UTF_8)));
        }
        catch (Exception e) {
        }
        return null;
    }

    @Override
    public final String decrypt(String hex) {
        // Null or empty hex yields null before any cipher work.
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher algo = Cipher.getInstance("AES/CBC/PKCS5Padding");
            algo.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            byte[] bytes;
            if (hex != null) {
                // The "10" prefix keeps leading zero bytes; its byte is dropped again below.
                BigInteger bigInteger = new BigInteger("10" + hex, 16);
                // Example: hex "00ab" becomes "1000ab", whose toByteArray is 0x10 0x00 0xab;
                // dropping the first byte leaves 0x00 0xab with the leading zero intact.
                bytes = bigInteger.toByteArray();
                byte[] newBytes = new byte[bytes.length - 1];
                System.arraycopy(bytes, 1, newBytes, 0, newBytes.length);
                bytes = newBytes;
            } else {
                bytes = new byte[0];
            }
            // doFinal checks the PKCS5 padding, so a wrong key or damaged input normally throws
            // here and the method returns null.
            bytes = algo.doFinal(bytes);
            String password = new String(bytes, AppContext.UTF_8);
            return password;
        }
        catch (Exception e) {
        }
        return null;
    }

}
