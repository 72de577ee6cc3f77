/*
 * Holds a flat table of named int values, one public static field per drawable name, which other
 * code reads by field name; there are no methods and no instances are needed, and because no field
 * is final, each read fetches the field's current value at run time instead of a constant folded
 * in at compile time.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed, and every member is static, so any instance would
 * carry no state of its own and the table is shared by all code that reads it.
 */
public final class DrawableIds {

    /**
     * Starts the longest unbroken run: from this field through abc_vector_test, each value is
     * exactly one more than the one before, so 2130837504 here rises to 2130837586 over 83 fields
     * (2130837586 - 2130837504 = 82 steps).
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static int abc_action_bar_item_background_material = 2130837505;
    public static int abc_btn_borderless_material = 2130837506;
    public static int abc_btn_check_material = 2130837507;
    public static int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static int abc_btn_colored_material = 2130837510;
    public static int abc_btn_default_mtrl_shape = 2130837511;
    public static int abc_btn_radio_material = 2130837512;
    public static int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static int abc_cab_background_internal_bg = 2130837517;
    public static int abc_cab_background_top_material = 2130837518;
    public static int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static int abc_control_background_material = 2130837520;
    public static int abc_dialog_material_background = 2130837521;
    public static int abc_edit_text_material = 2130837522;
    public static int abc_ic_ab_back_material = 2130837523;
    public static int abc_ic_arrow_drop_right_black_24dp = 2130837524;
    public static int abc_ic_clear_material = 2130837525;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public static int abc_ic_go_search_api_material = 2130837527;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public static int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public static int abc_ic_menu_overflow_material = 2130837530;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public static int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public static int abc_ic_search_api_material = 2130837534;
    public static int abc_ic_star_black_16dp = 2130837535;
    public static int abc_ic_star_black_36dp = 2130837536;
    public static int abc_ic_star_black_48dp = 2130837537;
    public static int abc_ic_star_half_black_16dp = 2130837538;
    public static int abc_ic_star_half_black_36dp = 2130837539;
    public static int abc_ic_star_half_black_48dp = 2130837540;
    public static int abc_ic_voice_search_api_material = 2130837541;
    public static int abc_item_background_holo_dark = 2130837542;
    public static int abc_item_background_holo_light = 2130837543;
    public static int abc_list_divider_mtrl_alpha = 2130837544;
    public static int abc_list_focused_holo = 2130837545;
    public static int abc_list_longpressed_holo = 2130837546;
    public static int abc_list_pressed_holo_dark = 2130837547;
    public static int abc_list_pressed_holo_light = 2130837548;
    public static int abc_list_selector_background_transition_holo_dark = 2130837549;
    public static int abc_list_selector_background_transition_holo_light = 2130837550;
    public static int abc_list_selector_disabled_holo_dark = 2130837551;
    public static int abc_list_selector_disabled_holo_light = 2130837552;
    public static int abc_list_selector_holo_dark = 2130837553;
    public static int abc_list_selector_holo_light = 2130837554;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
    public static int abc_popup_background_mtrl_mult = 2130837556;
    public static int abc_ratingbar_indicator_material = 2130837557;
    public static int abc_ratingbar_material = 2130837558;
    public static int abc_ratingbar_small_material = 2130837559;
    public static int abc_scrubber_control_off_mtrl_alpha = 2130837560;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
    public static int abc_scrubber_primary_mtrl_alpha = 2130837563;
    public static int abc_scrubber_track_mtrl_alpha = 2130837564;
    public static int abc_seekbar_thumb_material = 2130837565;
    public static int abc_seekbar_tick_mark_material = 2130837566;
    public static int abc_seekbar_track_material = 2130837567;
    public static int abc_spinner_mtrl_am_alpha = 2130837568;
    public static int abc_spinner_textfield_background_material = 2130837569;
    public static int abc_switch_thumb_material = 2130837570;
    public static int abc_switch_track_mtrl_alpha = 2130837571;
    public static int abc_tab_indicator_material = 2130837572;
    public static int abc_tab_indicator_mtrl_alpha = 2130837573;
    public static int abc_text_cursor_material = 2130837574;
    public static int abc_text_select_handle_left_mtrl_dark = 2130837575;
    public static int abc_text_select_handle_left_mtrl_light = 2130837576;
    public static int abc_text_select_handle_middle_mtrl_dark = 2130837577;
    public static int abc_text_select_handle_middle_mtrl_light = 2130837578;
    public static int abc_text_select_handle_right_mtrl_dark = 2130837579;
    public static int abc_text_select_handle_right_mtrl_light = 2130837580;
    public static int abc_textfield_activated_mtrl_alpha = 2130837581;
    public static int abc_textfield_default_mtrl_alpha = 2130837582;
    public static int abc_textfield_search_activated_mtrl_alpha = 2130837583;
    public static int abc_textfield_search_default_mtrl_alpha = 2130837584;
    public static int abc_textfield_search_material = 2130837585;
    public static int abc_vector_test = 2130837586;
    /**
     * The run breaks here: 2130837587 to 2130837590 belong to no field in this class, so gaps
     * between neighbouring values are normal and do not mean a field is missing from a range.
     */
    public static int avd_hide_password = 2130837591;
    /**
     * The numbered variants take 2130837789 to 2130837791, far from the base field's 2130837591,
     * so names that share a prefix need not have nearby values; code must not compute one id by
     * offsetting another.
     */
    public static int avd_hide_password_1 = 2130837789;
    public static int avd_hide_password_2 = 2130837790;
    public static int avd_hide_password_3 = 2130837791;
    /**
     * Mirrors the hide group: the base field takes the next value after avd_hide_password
     * (2130837592), while its numbered variants below sit at 2130837792 to 2130837794, directly
     * after the hide variants.
     */
    public static int avd_show_password = 2130837592;
    public static int avd_show_password_1 = 2130837792;
    public static int avd_show_password_2 = 2130837793;
    public static int avd_show_password_3 = 2130837794;
    /**
     * Begins a contiguous run of 19 fields from 2130837598 to 2130837616, one apart in declaration
     * order; the icon and text groups share this single run with no gap between them.
     */
    public static int common_full_open_on_phone = 2130837598;
    public static int common_google_signin_btn_icon_dark = 2130837599;
    public static int common_google_signin_btn_icon_dark_focused = 2130837600;
    public static int common_google_signin_btn_icon_dark_normal = 2130837601;
    public static int common_google_signin_btn_icon_dark_normal_background = 2130837602;
    public static int common_google_signin_btn_icon_disabled = 2130837603;
    public static int common_google_signin_btn_icon_light = 2130837604;
    public static int common_google_signin_btn_icon_light_focused = 2130837605;
    public static int common_google_signin_btn_icon_light_normal = 2130837606;
    public static int common_google_signin_btn_icon_light_normal_background = 2130837607;
    public static int common_google_signin_btn_text_dark = 2130837608;
    public static int common_google_signin_btn_text_dark_focused = 2130837609;
    public static int common_google_signin_btn_text_dark_normal = 2130837610;
    public static int common_google_signin_btn_text_dark_normal_background = 2130837611;
    public static int common_google_signin_btn_text_disabled = 2130837612;
    public static int common_google_signin_btn_text_light = 2130837613;
    public static int common_google_signin_btn_text_light_focused = 2130837614;
    public static int common_google_signin_btn_text_light_normal = 2130837615;
    public static int common_google_signin_btn_text_light_normal_background = 2130837616;
    /**
     * Jumps from 2130837616 to 2130837642, so the 25 values in between are not used by any field
     * here.
     */
    public static int default_photo = 2130837642;
    /**
     * Six fields in a row from 2130837644 to 2130837649, leaving 2130837643 unused between this
     * run and default_photo.
     */
    public static int design_bottom_navigation_item_background = 2130837644;
    public static int design_fab_background = 2130837645;
    public static int design_ic_visibility = 2130837646;
    public static int design_ic_visibility_off = 2130837647;
    public static int design_password_eye = 2130837648;
    public static int design_snackbar_background = 2130837649;
    /**
     * Stands alone at 2130837661, with 2130837650 to 2130837660 unused before it and 2130837662
     * and 2130837663 unused after it.
     */
    public static int empty = 2130837661;
    /**
     * Begins a run that continues across the form, google and googleg names, from 2130837664 to
     * 2130837672, so a change of name prefix does not by itself mark a gap in values.
     */
    public static int form_childpane_accessory_default = 2130837664;
    public static int form_childpane_accessory_pressed = 2130837665;
    public static int form_item_childpane_accessory = 2130837666;
    public static int form_item_multivalue_accessory = 2130837667;
    public static int form_multivalue_accessory_default = 2130837668;
    public static int form_multivalue_accessory_pressed = 2130837669;
    public static int google_icon = 2130837670;
    public static int googleg_disabled_color_18 = 2130837671;
    public static int googleg_standard_color_18 = 2130837672;
    /**
     * Starts at 2130837681; the values rise by one through ic_format_align_justify at 2130837691,
     * then skip 2130837692 and 2130837693 before ic_fp_40px.
     */
    public static int ic_apps = 2130837681;
    public static int ic_arrow_back = 2130837682;
    public static int ic_arrow_forward = 2130837683;
    public static int ic_autorenew = 2130837684;
    public static int ic_check = 2130837685;
    public static int ic_close = 2130837686;
    public static int ic_error = 2130837687;
    public static int ic_expand_more = 2130837688;
    public static int ic_fingerprint_error = 2130837689;
    public static int ic_fingerprint_success = 2130837690;
    public static int ic_format_align_justify = 2130837691;
    public static int ic_fp_40px = 2130837694;
    public static int ic_keyboard_arrow_left = 2130837695;
    public static int ic_keyboard_arrow_right = 2130837696;
    public static int ic_keyboard_backspace = 2130837697;
    public static int ic_keyboard_return = 2130837698;
    public static int ic_launcher = 2130837699;
    /**
     * Follows ic_launcher at 2130837699 with a gap of nine values, then begins the longest run
     * after the first: 2130837709 to 2130837730 with no value skipped, ending at
     * navigation_empty_icon.
     */
    public static int ic_save = 2130837709;
    public static int ic_warning = 2130837710;
    public static int icon = 2130837711;
    public static int linkedin_btn = 2130837712;
    public static int linkedin_btn_focused = 2130837713;
    public static int linkedin_btn_selected = 2130837714;
    public static int linkedin_btn_selector = 2130837715;
    public static int linkedin_icon = 2130837716;
    public static int md_btn_selected = 2130837717;
    public static int md_btn_selected_dark = 2130837718;
    public static int md_btn_selector = 2130837719;
    public static int md_btn_selector_dark = 2130837720;
    public static int md_btn_selector_ripple = 2130837721;
    public static int md_btn_selector_ripple_dark = 2130837722;
    public static int md_btn_shape = 2130837723;
    public static int md_item_selected = 2130837724;
    public static int md_item_selected_dark = 2130837725;
    public static int md_nav_back = 2130837726;
    public static int md_selector = 2130837727;
    public static int md_selector_dark = 2130837728;
    public static int md_transparent = 2130837729;
    public static int navigation_empty_icon = 2130837730;
    /**
     * Resumes at 2130837732 after skipping 2130837731; the values then climb by one through
     * notification_icon_background at 2130837739.
     */
    public static int notification_action_background = 2130837732;
    public static int notification_bg = 2130837733;
    public static int notification_bg_low = 2130837734;
    public static int notification_bg_low_normal = 2130837735;
    public static int notification_bg_low_pressed = 2130837736;
    public static int notification_bg_normal = 2130837737;
    public static int notification_bg_normal_pressed = 2130837738;
    public static int notification_icon_background = 2130837739;
    /**
     * Breaks ascending order: this field and the next hold 2130837787 and 2130837788, above every
     * value around them, while the line after drops back to 2130837740, so the declaration order
     * follows the names and not the values.
     */
    public static int notification_template_icon_bg = 2130837787;
    public static int notification_template_icon_low_bg = 2130837788;
    /**
     * Picks up the sequence where notification_icon_background left it, at 2130837740, and the
     * next two fields continue it to 2130837742.
     */
    public static int notification_tile_bg = 2130837740;
    public static int notify_panel_notification_icon_bg = 2130837741;
    public static int preference_list_divider_material = 2130837742;
    /**
     * Begins a run of 19 fields from 2130837753 to 2130837771, each one more than the last, after
     * 2130837743 to 2130837752 go unused.
     */
    public static int sf__action_back = 2130837753;
    public static int sf__edit_icon = 2130837754;
    public static int sf__header_bg = 2130837755;
    public static int sf__header_drop_shadow = 2130837756;
    public static int sf__header_left_border = 2130837757;
    public static int sf__header_refresh = 2130837758;
    public static int sf__header_refresh_press = 2130837759;
    public static int sf__header_refresh_states = 2130837760;
    public static int sf__header_right_border = 2130837761;
    public static int sf__highlight_glare = 2130837762;
    public static int sf__ic_refresh_sync_anim0 = 2130837763;
    public static int sf__icon = 2130837764;
    public static int sf__login_content_header = 2130837765;
    public static int sf__nav_shadow = 2130837766;
    public static int sf__oauth_background = 2130837767;
    public static int sf__oauth_container_dropshadow = 2130837768;
    public static int sf__progress_spinner = 2130837769;
    public static int sf__refresh_loader = 2130837770;
    public static int sf__toolbar_background = 2130837771;
    /**
     * The final three fields hold 2130837782 to 2130837784, the highest values in this class apart
     * from the 2130837787 to 2130837794 block held by the notification template and avd fields
     * above.
     */
    public static int tooltip_frame_dark = 2130837782;
    public static int tooltip_frame_light = 2130837783;
    public static int transparent = 2130837784;
}
