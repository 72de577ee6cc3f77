/*
 * Holds eight boolean resource ids whose values run one by one from 2131623936 to 2131623943 in
 * field order. Because the fields are not final, they are not compile-time constants.
 */
package unnamed;

/**
 * Boolean resource ids.
 */
public final class BoolResources {

    public static int abc_action_bar_embed_tabs = 2131623936;
    public static int abc_allow_stacked_button_bar = 2131623937;
    public static int abc_config_actionMenuItemAllCaps = 2131623938;
    public static int abc_config_closeDialogWhenTouchOutside = 2131623939;
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131623940;
    public static int circular_progress_indeterminate = 2131623941;
    public static int md_is_tablet = 2131623942;
    public static int user_profile_permissions_enabled = 2131623943;
}
