/*
 * Holds integer IDs for the font and font-provider attributes; the same numbers reappear as
 * entries of R$styleable.FontFamily and FontFamilyFont, which list these attributes by value.
 */
package android.support.compat;

public final class R$attr {
    public static int font = 0x7f010096;
    public static int fontProviderAuthority = 0x7f01008f;
    public static int fontProviderCerts = 0x7f010092;
    public static int fontProviderFetchStrategy = 0x7f010093;
    public static int fontProviderFetchTimeout = 0x7f010094;
    public static int fontProviderPackage = 0x7f010090;
    public static int fontProviderQuery = 0x7f010091;
    public static int fontStyle = 0x7f010095;
    public static int fontWeight = 0x7f010097;
}
