/*
 * Describes two attribute groups used for font loading. Each int[] lists attribute identifiers,
 * and each companion int field gives the position of one attribute within its array. An array and
 * its index fields must therefore change together. The contents are identical to
 * android.support.transition.R$styleable.
 */
package android.support.v13;

public final class R$styleable
{
    /**
     * Both arrays stay null until the static block creates them.
     */
    public static int[] FontFamily;
    public static int[] FontFamilyFont;
    /**
     * This index has no initializer and reads 0 only because of the default; the static block then
     * sets it to 0 explicitly.
     */
    public static int FontFamilyFont_android_font;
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
    
    static {
        // Each FontFamily_ index points at the value of the same-named R$attr field: index 0 holds
        // 2130772111 (fontProviderAuthority), and so on up to index 5, which holds 2130772116
        // (fontProviderFetchTimeout).
        R$styleable.FontFamily = new int[] { 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116 };
        R$styleable.FontFamilyFont_android_font = 0;
        // Indexes 3, 4 and 5 hold the values of R$attr.fontStyle, font and fontWeight, which match
        // FontFamilyFont_fontStyle, _font and _fontWeight. Indexes 0, 1 and 2 hold values that
        // have no field in R$attr here.
        R$styleable.FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 2130772117, 2130772118, 2130772119 };
        R$styleable.FontFamilyFont_android_fontWeight = 1;
        R$styleable.FontFamilyFont_android_fontStyle = 2;
        R$styleable.FontFamilyFont_font = 4;
        R$styleable.FontFamilyFont_fontStyle = 3;
        R$styleable.FontFamilyFont_fontWeight = 5;
        R$styleable.FontFamily_fontProviderAuthority = 0;
        R$styleable.FontFamily_fontProviderPackage = 1;
        R$styleable.FontFamily_fontProviderQuery = 2;
        R$styleable.FontFamily_fontProviderCerts = 3;
        R$styleable.FontFamily_fontProviderFetchStrategy = 4;
        R$styleable.FontFamily_fontProviderFetchTimeout = 5;
    }
    
    public R$styleable() {
        super();
    }
}
