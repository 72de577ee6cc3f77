/*
 * Lists attribute IDs in arrays and records where each attribute sits, so a value fetched by
 * position can be matched to its attribute.
 */
package android.support.coreui;

public final class R$styleable {
    public static int[] FontFamily = {0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092, 0x7f010093, 0x7f010094};
    /**
     * Values ascend; the first three fall outside the 0x7f01 range of R$attr and are located by
     * the android_-prefixed index constants 0 to 2.
     */
    public static int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x7f010095, 0x7f010096, 0x7f010097};
    public static int FontFamilyFont_android_font = 0x00000000;
    public static int FontFamilyFont_android_fontStyle = 0x00000002;
    public static int FontFamilyFont_android_fontWeight = 0x00000001;
    public static int FontFamilyFont_font = 0x00000004;
    public static int FontFamilyFont_fontStyle = 0x00000003;
    public static int FontFamilyFont_fontWeight = 0x00000005;
    /**
     * Example: index 4 of FontFamilyFont is 0x7f010096, which equals R$attr.font, matching
     * FontFamilyFont_font = 4.
     */
    public static int FontFamily_fontProviderAuthority = 0x00000000;
    public static int FontFamily_fontProviderCerts = 0x00000003;
    public static int FontFamily_fontProviderFetchStrategy = 0x00000004;
    public static int FontFamily_fontProviderFetchTimeout = 0x00000005;
    public static int FontFamily_fontProviderPackage = 0x00000001;
    public static int FontFamily_fontProviderQuery = 0x00000002;
}
