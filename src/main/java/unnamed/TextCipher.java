/*
 * Abstract string cipher with encrypt and decrypt operations; AesCipher implements it.
 */
package unnamed;

public abstract class TextCipher {
    
    public abstract String encrypt(String value);
    
    public abstract String decrypt(String value);

}
