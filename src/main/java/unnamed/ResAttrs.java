package unnamed;

/**
 * Theme attribute ids (the support library's AppCompatTheme attributes, 0x7f01 range). Resolve
 * them through the theme; they are not colours themselves.
 */
public final class ResAttrs {
    /** AppCompatTheme[86]. */
    public static int colorAccent = 0x7f01018f;
    /** AppCompatTheme[87]. */
    public static int colorControlNormal = 0x7f010190;
}
