/*
 * Holds integer identifiers for font attributes. R$styleable copies these values into its
 * FontFamily and FontFamilyFont arrays when that class initializes.
 */
package android.support.coreutils;

public final class R$attr {
    public static int font = 2130772118;
    public static int fontProviderAuthority = 2130772111;
    public static int fontProviderCerts = 2130772114;
    public static int fontProviderFetchStrategy = 2130772115;
    public static int fontProviderFetchTimeout = 2130772116;
    public static int fontProviderPackage = 2130772112;
    public static int fontProviderQuery = 2130772113;
    public static int fontStyle = 2130772117;
    public static int fontWeight = 2130772119;
}
