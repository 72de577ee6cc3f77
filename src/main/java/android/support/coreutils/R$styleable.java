/*
 * Groups attribute identifiers into arrays for reading styled attributes, with index fields naming
 * each array slot.
 */
package android.support.coreutils;

public final class R$styleable {
    public static int[] FontFamily = new int[]{R$attr.fontProviderAuthority, R$attr.fontProviderPackage, R$attr.fontProviderQuery, R$attr.fontProviderCerts, R$attr.fontProviderFetchStrategy, R$attr.fontProviderFetchTimeout};
    /**
     * Slots 0 to 2 hold literal integers rather than R$attr references. The android_ index fields
     * point at those slots.
     */
    public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, R$attr.fontStyle, R$attr.font, R$attr.fontWeight};
    /**
     * Each index must match its array slot. For example, FontFamilyFont_fontStyle is 3 because
     * R$attr.fontStyle is the fourth element.
     */
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_font = 4;
    public static int FontFamilyFont_fontStyle = 3;
    public static int FontFamilyFont_fontWeight = 5;
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 3;
    public static int FontFamily_fontProviderFetchStrategy = 4;
    public static int FontFamily_fontProviderFetchTimeout = 5;
    public static int FontFamily_fontProviderPackage = 1;
    public static int FontFamily_fontProviderQuery = 2;
}
