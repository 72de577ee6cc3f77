/*
 * Shared AesCipher, built once at class load, that ProfileSettings uses for older-form values.
 */
package unnamed;

final class CipherKeys {
    static final AesCipher cipher;

    static {
        cipher = new AesCipher("CIPHER_PASSPHRASE_PLACEHOLDER", new byte[16]);
    }
}
