/*
 * Two mutable static style ids; nothing here derives, checks or uses their values.
 */
package unnamed;

/**
 * Style ids of the app's two themes, in the 0x7f09 range just above the support library's styles.
 */
public final class ThemeIds {
	public static int Theme_AlteRel_App = 0x7f090033;
	public static int Theme_AlteRel_Transparent_NoTitleBar = 0x7f090034;
}
