/*
 * Gives each color name an int resource id in a public static field. The fields are listed
 * alphabetically, but the ids do not follow that order. They lie between 2131361792 and
 * 2131361976, a span of 185 values for 168 fields, so values such as 2131361972 and 2131361973
 * belong to no field here. Treat each id as opaque and never derive one from another by
 * arithmetic.
 */
package unnamed;

/**
 * Color resource ids.
 */
public final class ColorResources {

    /**
     * Every field is static but not final, so none is a compile-time constant. The compiler does
     * not inline them, and any code may reassign one, which changes what every later reader sees.
     * They also cannot serve as switch case labels.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131361947;
    public static int abc_background_cache_hint_selector_material_light = 2131361948;
    public static int abc_btn_colored_borderless_text_material = 2131361949;
    public static int abc_btn_colored_text_material = 2131361950;
    public static int abc_color_highlight_material = 2131361951;
    public static int abc_hint_foreground_material_dark = 2131361952;
    public static int abc_hint_foreground_material_light = 2131361953;
    /**
     * This id breaks step with its neighbours: 2131361831 is far below 2131361953 above it and
     * 2131361954 below it, which shows that field position gives no hint of value.
     */
    public static int abc_input_method_navigation_guard = 2131361831;
    public static int abc_primary_text_disable_only_material_dark = 2131361954;
    public static int abc_primary_text_disable_only_material_light = 2131361955;
    public static int abc_primary_text_material_dark = 2131361956;
    public static int abc_primary_text_material_light = 2131361957;
    public static int abc_search_url_text = 2131361958;
    /**
     * The three url-text state ids 2131361832 to 2131361834 continue straight after the navigation
     * guard's 2131361831. The plain abc_search_url_text above them is 2131361958, in a separate
     * high block.
     */
    public static int abc_search_url_text_normal = 2131361832;
    public static int abc_search_url_text_pressed = 2131361833;
    public static int abc_search_url_text_selected = 2131361834;
    public static int abc_secondary_text_material_dark = 2131361959;
    public static int abc_secondary_text_material_light = 2131361960;
    public static int abc_tint_btn_checkable = 2131361961;
    public static int abc_tint_default = 2131361962;
    public static int abc_tint_edittext = 2131361963;
    public static int abc_tint_seek_thumb = 2131361964;
    public static int abc_tint_spinner = 2131361965;
    public static int abc_tint_switch_track = 2131361966;
    public static int accent_material_dark = 2131361835;
    public static int accent_material_light = 2131361836;
    public static int background_floating_material_dark = 2131361837;
    public static int background_floating_material_light = 2131361838;
    public static int background_material_dark = 2131361839;
    public static int background_material_light = 2131361840;
    public static int bright_foreground_disabled_material_dark = 2131361841;
    public static int bright_foreground_disabled_material_light = 2131361842;
    public static int bright_foreground_inverse_material_dark = 2131361843;
    public static int bright_foreground_inverse_material_light = 2131361844;
    public static int bright_foreground_material_dark = 2131361845;
    public static int bright_foreground_material_light = 2131361846;
    public static int button_material_dark = 2131361847;
    public static int button_material_light = 2131361848;
    /**
     * The four cardview ids 2131361826 to 2131361829 sit below the accent ids that precede them in
     * the listing, and they run in field order.
     */
    public static int cardview_dark_background = 2131361826;
    public static int cardview_light_background = 2131361827;
    public static int cardview_shadow_end_color = 2131361828;
    public static int cardview_shadow_start_color = 2131361829;
    public static int circular_progress_color = 2131361893;
    public static int common_google_signin_btn_text_dark = 2131361967;
    /**
     * The default, disabled, focused and pressed variants hold consecutive ids 2131361814 to
     * 2131361817. The unsuffixed common_google_signin_btn_text_dark above them is 2131361967.
     */
    public static int common_google_signin_btn_text_dark_default = 2131361814;
    public static int common_google_signin_btn_text_dark_disabled = 2131361815;
    public static int common_google_signin_btn_text_dark_focused = 2131361816;
    public static int common_google_signin_btn_text_dark_pressed = 2131361817;
    public static int common_google_signin_btn_text_light = 2131361968;
    public static int common_google_signin_btn_text_light_default = 2131361818;
    public static int common_google_signin_btn_text_light_disabled = 2131361819;
    public static int common_google_signin_btn_text_light_focused = 2131361820;
    public static int common_google_signin_btn_text_light_pressed = 2131361821;
    public static int common_google_signin_btn_tint = 2131361969;
    /**
     * Nine design ids, from the bottom navigation shadow through the snackbar background, run
     * 2131361805 to 2131361813 in field order. design_error and design_tint_password_toggle jump
     * to 2131361970 and 2131361971.
     */
    public static int design_bottom_navigation_shadow_color = 2131361805;
    public static int design_error = 2131361970;
    public static int design_fab_shadow_end_color = 2131361806;
    public static int design_fab_shadow_mid_color = 2131361807;
    public static int design_fab_shadow_start_color = 2131361808;
    public static int design_fab_stroke_end_inner_color = 2131361809;
    public static int design_fab_stroke_end_outer_color = 2131361810;
    public static int design_fab_stroke_top_inner_color = 2131361811;
    public static int design_fab_stroke_top_outer_color = 2131361812;
    public static int design_snackbar_background_color = 2131361813;
    public static int design_tint_password_toggle = 2131361971;
    public static int dim_foreground_disabled_material_dark = 2131361849;
    public static int dim_foreground_disabled_material_light = 2131361850;
    public static int dim_foreground_material_dark = 2131361851;
    public static int dim_foreground_material_light = 2131361852;
    public static int error_color_material = 2131361853;
    public static int fcContentText = 2131361929;
    public static int fcDarkGrey = 2131361930;
    public static int fcSmiTextGreen = 2131361931;
    /**
     * The listing order is hint, success, warning, but warning holds the lowest id of the three,
     * 2131361903.
     */
    public static int fingerprint_hint_color = 2131361904;
    public static int fingerprint_success_color = 2131361905;
    public static int fingerprint_warning_color = 2131361903;
    public static int floating_edit_text_color = 2131361895;
    public static int floating_edit_text_error_color = 2131361897;
    public static int floating_edit_text_highlighted_color = 2131361896;
    public static int foreground_material_dark = 2131361854;
    public static int foreground_material_light = 2131361855;
    /**
     * The form ids other than the selector fill 2131361906 to 2131361913 in an order unlike the
     * field order. form_text_default_foreground_color is the lowest and
     * form_item_pressed_foreground_color the highest. form_text_color_selector sits apart at
     * 2131361974.
     */
    public static int form_item_default_foreground_color = 2131361912;
    public static int form_item_pressed_background_color = 2131361910;
    public static int form_item_pressed_background_color_end = 2131361911;
    public static int form_item_pressed_foreground_color = 2131361913;
    public static int form_main_background_color = 2131361908;
    public static int form_section_background_color = 2131361909;
    public static int form_text_color_selector = 2131361974;
    public static int form_text_default_foreground_color = 2131361906;
    public static int form_text_pressed_foreground_color = 2131361907;
    public static int highlighted_text_material_dark = 2131361856;
    public static int highlighted_text_material_light = 2131361857;
    public static int linear_progress_color = 2131361894;
    public static int material_blue_grey_800 = 2131361858;
    public static int material_blue_grey_900 = 2131361859;
    public static int material_blue_grey_950 = 2131361860;
    public static int material_deep_teal_200 = 2131361861;
    public static int material_deep_teal_500 = 2131361862;
    public static int material_grey_100 = 2131361863;
    public static int material_grey_300 = 2131361864;
    /**
     * Names are sorted as text, so 50 comes after 300, and the ids follow that order: 100 is
     * 2131361863, 300 is 2131361864 and 50 is 2131361865.
     */
    public static int material_grey_50 = 2131361865;
    public static int material_grey_600 = 2131361866;
    public static int material_grey_800 = 2131361867;
    public static int material_grey_850 = 2131361868;
    public static int material_grey_900 = 2131361869;
    /**
     * Within one prefix the value order still differs from the field order. md_edittext_error is
     * listed before md_material_blue_600 (2131361918) and md_material_blue_800 (2131361919), yet
     * its id, 2131361920, is the highest of the md ids.
     */
    public static int md_btn_selected = 2131361914;
    public static int md_btn_selected_dark = 2131361915;
    public static int md_divider_black = 2131361916;
    public static int md_divider_white = 2131361917;
    public static int md_edittext_error = 2131361920;
    public static int md_material_blue_600 = 2131361918;
    public static int md_material_blue_800 = 2131361919;
    /**
     * Two notification ids are adjacent, 2131361822 and 2131361823, while the third falls far
     * lower at 2131361802.
     */
    public static int notification_action_color_filter = 2131361822;
    public static int notification_icon_bg_color = 2131361823;
    public static int notification_material_background_media_default_color = 2131361802;
    public static int paper_button_color = 2131361891;
    public static int paper_button_shadow_color = 2131361892;
    public static int paper_text_color = 2131361890;
    public static int preference_fallback_accent_color = 2131361830;
    public static int primary_dark_material_dark = 2131361870;
    public static int primary_dark_material_light = 2131361871;
    public static int primary_material_dark = 2131361872;
    public static int primary_material_light = 2131361873;
    /**
     * Dark and light pairs need not hold neighbouring ids. Here dark is 2131361803 and light is
     * 2131361874, and the secondary pair below is 2131361804 and 2131361825.
     */
    public static int primary_text_default_material_dark = 2131361803;
    public static int primary_text_default_material_light = 2131361874;
    public static int primary_text_disabled_material_dark = 2131361875;
    public static int primary_text_disabled_material_light = 2131361876;
    public static int ripple_material_dark = 2131361877;
    public static int ripple_material_light = 2131361824;
    public static int secondary_text_default_material_dark = 2131361804;
    public static int secondary_text_default_material_light = 2131361825;
    public static int secondary_text_disabled_material_dark = 2131361878;
    public static int secondary_text_disabled_material_light = 2131361879;
    /**
     * The eight sf__ ids cover 2131361921 to 2131361928 exactly, but in a shuffled order. The
     * passcode layout background is lowest and the success color is highest.
     */
    public static int sf__chrome_nav_bar_azure = 2131361925;
    public static int sf__forgot_passcode_text = 2131361923;
    public static int sf__hint_color = 2131361927;
    public static int sf__passcode_bg = 2131361922;
    public static int sf__passcode_error_text = 2131361924;
    public static int sf__passcode_layout_bg = 2131361921;
    public static int sf__success_color = 2131361928;
    public static int sf__warning_color = 2131361926;
    /**
     * The slider ids are listed as color, ripple, tint but numbered 2131361898, 2131361900 and
     * 2131361899.
     */
    public static int slider_color = 2131361898;
    public static int slider_ripple_color = 2131361900;
    public static int slider_tint_color = 2131361899;
    public static int switch_thumb_checked_color = 2131361889;
    public static int switch_thumb_color = 2131361888;
    public static int switch_thumb_disabled_material_dark = 2131361880;
    public static int switch_thumb_disabled_material_light = 2131361881;
    /**
     * These two, 2131361975 and 2131361976, are the highest ids in the class, far from the other
     * switch ids, which stay within 2131361880 to 2131361889.
     */
    public static int switch_thumb_material_dark = 2131361975;
    public static int switch_thumb_material_light = 2131361976;
    public static int switch_thumb_normal_material_dark = 2131361882;
    public static int switch_thumb_normal_material_light = 2131361883;
    public static int switch_track_checked_color = 2131361887;
    public static int switch_track_color = 2131361886;
    public static int tooltip_background_dark = 2131361884;
    public static int tooltip_background_light = 2131361885;
    public static int track_slider_color = 2131361901;
    public static int track_slider_tint_color = 2131361902;
    /**
     * The ten zxing ids are the lowest in the class. They run from 2131361792 to 2131361801
     * consecutively in field order.
     */
    public static int zxing_custom_possible_result_points = 2131361792;
    public static int zxing_custom_result_view = 2131361793;
    public static int zxing_custom_viewfinder_laser = 2131361794;
    public static int zxing_custom_viewfinder_mask = 2131361795;
    public static int zxing_possible_result_points = 2131361796;
    public static int zxing_result_view = 2131361797;
    public static int zxing_status_text = 2131361798;
    public static int zxing_transparent = 2131361799;
    public static int zxing_viewfinder_laser = 2131361800;
    public static int zxing_viewfinder_mask = 2131361801;
}
