/*
 * Holds one public static int per drawable name, a flat table that other code reads by field name
 * to get a numeric id. Every value has the high half 0x7f02, and the low half runs from 0x0000 to
 * 0x0122, which gives 291 values for the 291 fields. Fields are listed mostly in name order, and
 * the low half mostly rises with them. Eight fields take the last values, 0x011b to 0x0122, out of
 * that order. The class itself never changes a value, but none of the fields is final.
 */
package unnamed;

/**
 * The class is final and declares only static fields, so reading a value needs no instance.
 */
public final class DrawableRes2 {

    /**
     * Because these fields are not final, they are not compile-time constants: each read fetches
     * the field's current value at run time, and they cannot be used as case labels in a switch.
     * The first value, 0x7f020000, has a low half of zero, and each following field in this block
     * adds one.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static int abc_action_bar_item_background_material = 0x7f020001;
    public static int abc_btn_borderless_material = 0x7f020002;
    public static int abc_btn_check_material = 0x7f020003;
    /**
     * The _000 and _015 suffixes are only part of the names; the two fields hold the adjacent
     * values 0x7f020004 and 0x7f020005.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
    public static int abc_btn_colored_material = 0x7f020006;
    public static int abc_btn_default_mtrl_shape = 0x7f020007;
    public static int abc_btn_radio_material = 0x7f020008;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
    /**
     * Likewise the suffixes 00001 and 00012 differ by 11, while the values 0x7f02000b and
     * 0x7f02000c differ by one.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static int abc_cab_background_internal_bg = 0x7f02000d;
    public static int abc_cab_background_top_material = 0x7f02000e;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static int abc_control_background_material = 0x7f020010;
    public static int abc_dialog_material_background = 0x7f020011;
    public static int abc_edit_text_material = 0x7f020012;
    public static int abc_ic_ab_back_material = 0x7f020013;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f020014;
    public static int abc_ic_clear_material = 0x7f020015;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f020016;
    public static int abc_ic_go_search_api_material = 0x7f020017;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020018;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f020019;
    public static int abc_ic_menu_overflow_material = 0x7f02001a;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001b;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001c;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f02001d;
    public static int abc_ic_search_api_material = 0x7f02001e;
    /**
     * The six star fields, from here to abc_ic_star_half_black_48dp, take 0x7f02001f through
     * 0x7f020024 in listing order.
     */
    public static int abc_ic_star_black_16dp = 0x7f02001f;
    public static int abc_ic_star_black_36dp = 0x7f020020;
    public static int abc_ic_star_black_48dp = 0x7f020021;
    public static int abc_ic_star_half_black_16dp = 0x7f020022;
    public static int abc_ic_star_half_black_36dp = 0x7f020023;
    public static int abc_ic_star_half_black_48dp = 0x7f020024;
    public static int abc_ic_voice_search_api_material = 0x7f020025;
    /**
     * This dark and light pair sits at the adjacent values 0x7f020026 and 0x7f020027, and the
     * abc_list_ dark and light pairs below follow the same dark-then-light order.
     */
    public static int abc_item_background_holo_dark = 0x7f020026;
    public static int abc_item_background_holo_light = 0x7f020027;
    public static int abc_list_divider_mtrl_alpha = 0x7f020028;
    public static int abc_list_focused_holo = 0x7f020029;
    public static int abc_list_longpressed_holo = 0x7f02002a;
    public static int abc_list_pressed_holo_dark = 0x7f02002b;
    public static int abc_list_pressed_holo_light = 0x7f02002c;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f02002d;
    public static int abc_list_selector_background_transition_holo_light = 0x7f02002e;
    public static int abc_list_selector_disabled_holo_dark = 0x7f02002f;
    public static int abc_list_selector_disabled_holo_light = 0x7f020030;
    public static int abc_list_selector_holo_dark = 0x7f020031;
    public static int abc_list_selector_holo_light = 0x7f020032;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
    public static int abc_popup_background_mtrl_mult = 0x7f020034;
    public static int abc_ratingbar_indicator_material = 0x7f020035;
    public static int abc_ratingbar_material = 0x7f020036;
    public static int abc_ratingbar_small_material = 0x7f020037;
    /**
     * The scrubber suffixes _000 and _005 again have no bearing on the values, which are simply
     * 0x7f020039 and 0x7f02003a.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f020038;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020039;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003a;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f02003b;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f02003c;
    public static int abc_seekbar_thumb_material = 0x7f02003d;
    public static int abc_seekbar_tick_mark_material = 0x7f02003e;
    public static int abc_seekbar_track_material = 0x7f02003f;
    public static int abc_spinner_mtrl_am_alpha = 0x7f020040;
    public static int abc_spinner_textfield_background_material = 0x7f020041;
    public static int abc_switch_thumb_material = 0x7f020042;
    public static int abc_switch_track_mtrl_alpha = 0x7f020043;
    public static int abc_tab_indicator_material = 0x7f020044;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f020045;
    public static int abc_text_cursor_material = 0x7f020046;
    public static int abc_text_select_handle_left_mtrl_dark = 0x7f020047;
    public static int abc_text_select_handle_left_mtrl_light = 0x7f020048;
    public static int abc_text_select_handle_middle_mtrl_dark = 0x7f020049;
    public static int abc_text_select_handle_middle_mtrl_light = 0x7f02004a;
    public static int abc_text_select_handle_right_mtrl_dark = 0x7f02004b;
    public static int abc_text_select_handle_right_mtrl_light = 0x7f02004c;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f02004d;
    public static int abc_textfield_default_mtrl_alpha = 0x7f02004e;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f02004f;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f020050;
    public static int abc_textfield_search_material = 0x7f020051;
    public static int abc_vector_test = 0x7f020052;
    public static int allow_button = 0x7f020053;
    public static int anim_ipsec_connecting = 0x7f020054;
    public static int anim_ssl_connecting = 0x7f020055;
    public static int arrow = 0x7f020056;
    /**
     * avd_hide_password takes 0x7f020057 in the ordered run, but its three numbered companions
     * below jump past the end of the run to 0x7f02011d, 0x7f02011e and 0x7f02011f, so their values
     * cannot be inferred from their neighbours.
     */
    public static int avd_hide_password = 0x7f020057;
    public static int avd_hide_password_1 = 0x7f02011d;
    public static int avd_hide_password_2 = 0x7f02011e;
    public static int avd_hide_password_3 = 0x7f02011f;
    /**
     * The same split holds here: avd_show_password is 0x7f020058, right after avd_hide_password,
     * while avd_show_password_1 to _3 take 0x7f020120 to 0x7f020122, the three highest values in
     * the class.
     */
    public static int avd_show_password = 0x7f020058;
    public static int avd_show_password_1 = 0x7f020120;
    public static int avd_show_password_2 = 0x7f020121;
    public static int avd_show_password_3 = 0x7f020122;
    /**
     * The ordered run resumes at 0x7f020059, one above avd_show_password, as if the six
     * out-of-order fields were not there.
     */
    public static int blue_button = 0x7f020059;
    public static int button = 0x7f02005a;
    public static int button_bkg = 0x7f02005b;
    public static int button_highlighted = 0x7f02005c;
    public static int button_pressed = 0x7f02005d;
    public static int common_full_open_on_phone = 0x7f02005e;
    /**
     * The eighteen common_google_signin_btn fields run from 0x7f02005f to 0x7f020070; for example
     * the ninth, icon_light_normal_background, is 0x7f02005f + 8 = 0x7f020067.
     */
    public static int common_google_signin_btn_icon_dark = 0x7f02005f;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f020060;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f020061;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f020062;
    public static int common_google_signin_btn_icon_disabled = 0x7f020063;
    public static int common_google_signin_btn_icon_light = 0x7f020064;
    public static int common_google_signin_btn_icon_light_focused = 0x7f020065;
    public static int common_google_signin_btn_icon_light_normal = 0x7f020066;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f020067;
    public static int common_google_signin_btn_text_dark = 0x7f020068;
    public static int common_google_signin_btn_text_dark_focused = 0x7f020069;
    public static int common_google_signin_btn_text_dark_normal = 0x7f02006a;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f02006b;
    public static int common_google_signin_btn_text_disabled = 0x7f02006c;
    public static int common_google_signin_btn_text_light = 0x7f02006d;
    public static int common_google_signin_btn_text_light_focused = 0x7f02006e;
    public static int common_google_signin_btn_text_light_normal = 0x7f02006f;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f020070;
    public static int connected_device = 0x7f020071;
    public static int connected_icon = 0x7f020072;
    /**
     * connecting_device_1 to _5 are consecutive, 0x7f020073 to 0x7f020077, so name suffix n maps
     * to 0x7f020072 + n; for n = 3 that gives 0x7f020075.
     */
    public static int connecting_device_1 = 0x7f020073;
    public static int connecting_device_2 = 0x7f020074;
    public static int connecting_device_3 = 0x7f020075;
    public static int connecting_device_4 = 0x7f020076;
    public static int connecting_device_5 = 0x7f020077;
    /**
     * connecting_ipsec1 through connecting_ipsec9 take nine consecutive values from 0x7f020078 to
     * 0x7f020080; connecting_ipsec5 is 0x7f020078 + 4 = 0x7f02007c.
     */
    public static int connecting_ipsec1 = 0x7f020078;
    public static int connecting_ipsec2 = 0x7f020079;
    public static int connecting_ipsec3 = 0x7f02007a;
    public static int connecting_ipsec4 = 0x7f02007b;
    public static int connecting_ipsec5 = 0x7f02007c;
    public static int connecting_ipsec6 = 0x7f02007d;
    public static int connecting_ipsec7 = 0x7f02007e;
    public static int connecting_ipsec8 = 0x7f02007f;
    public static int connecting_ipsec9 = 0x7f020080;
    /**
     * connecting_ssl1 to connecting_ssl9 follow directly at 0x7f020081 to 0x7f020089, so suffix n
     * gives 0x7f020080 + n, for example 0x7f020086 for connecting_ssl6.
     */
    public static int connecting_ssl1 = 0x7f020081;
    public static int connecting_ssl2 = 0x7f020082;
    public static int connecting_ssl3 = 0x7f020083;
    public static int connecting_ssl4 = 0x7f020084;
    public static int connecting_ssl5 = 0x7f020085;
    public static int connecting_ssl6 = 0x7f020086;
    public static int connecting_ssl7 = 0x7f020087;
    public static int connecting_ssl8 = 0x7f020088;
    public static int connecting_ssl9 = 0x7f020089;
    public static int default_photo = 0x7f02008a;
    public static int deny_button = 0x7f02008b;
    /**
     * The six design_ fields take 0x7f02008c through 0x7f020091 in order, between deny_button at
     * 0x7f02008b and disabled_allow_button at 0x7f020092.
     */
    public static int design_bottom_navigation_item_background = 0x7f02008c;
    public static int design_fab_background = 0x7f02008d;
    public static int design_ic_visibility = 0x7f02008e;
    public static int design_ic_visibility_off = 0x7f02008f;
    public static int design_password_eye = 0x7f020090;
    public static int design_snackbar_background = 0x7f020091;
    public static int disabled_allow_button = 0x7f020092;
    public static int disabled_deny_button = 0x7f020093;
    public static int disabled_icon = 0x7f020094;
    public static int disconnected_device = 0x7f020095;
    public static int disconnected_icon = 0x7f020096;
    /**
     * dot_0 to dot_3 are numbered from zero, so dot_n is 0x7f020097 + n; dot_2 is 0x7f020099.
     */
    public static int dot_0 = 0x7f020097;
    public static int dot_1 = 0x7f020098;
    public static int dot_2 = 0x7f020099;
    public static int dot_3 = 0x7f02009a;
    public static int down_arrow = 0x7f02009b;
    public static int drop_shadow = 0x7f02009c;
    public static int empty = 0x7f02009d;
    public static int fc_button = 0x7f02009e;
    public static int fc_textedit = 0x7f02009f;
    /**
     * The six form_ fields hold 0x7f0200a0 to 0x7f0200a5, and their listing order, childpane
     * before item before multivalue, matches the order of the values.
     */
    public static int form_childpane_accessory_default = 0x7f0200a0;
    public static int form_childpane_accessory_pressed = 0x7f0200a1;
    public static int form_item_childpane_accessory = 0x7f0200a2;
    public static int form_item_multivalue_accessory = 0x7f0200a3;
    public static int form_multivalue_accessory_default = 0x7f0200a4;
    public static int form_multivalue_accessory_pressed = 0x7f0200a5;
    public static int google_icon = 0x7f0200a6;
    public static int googleg_disabled_color_18 = 0x7f0200a7;
    public static int googleg_standard_color_18 = 0x7f0200a8;
    public static int gradient_inputbox = 0x7f0200a9;
    public static int green_button = 0x7f0200aa;
    public static int grey_button = 0x7f0200ab;
    /**
     * The ic_ fields from ic_action_overflow to ic_warning span 0x7f0200ac to 0x7f0200ce in
     * listing order, even where names break alphabetical order, as ic_alterel_colour does after
     * ic_format_align_justify.
     */
    public static int ic_action_overflow = 0x7f0200ac;
    public static int ic_action_registeredmonitored = 0x7f0200ad;
    public static int ic_action_registeredoffline = 0x7f0200ae;
    public static int ic_action_registeredonline = 0x7f0200af;
    public static int ic_action_unregistered = 0x7f0200b0;
    public static int ic_apps = 0x7f0200b1;
    public static int ic_arrow_back = 0x7f0200b2;
    public static int ic_arrow_forward = 0x7f0200b3;
    public static int ic_autorenew = 0x7f0200b4;
    public static int ic_check = 0x7f0200b5;
    public static int ic_close = 0x7f0200b6;
    public static int ic_error = 0x7f0200b7;
    public static int ic_expand_more = 0x7f0200b8;
    public static int ic_fingerprint_error = 0x7f0200b9;
    public static int ic_fingerprint_success = 0x7f0200ba;
    public static int ic_format_align_justify = 0x7f0200bb;
    public static int ic_alterel_colour = 0x7f0200bc;
    public static int ic_alterel_vpn_colour = 0x7f0200bd;
    public static int ic_fp_40px = 0x7f0200be;
    public static int ic_keyboard_arrow_left = 0x7f0200bf;
    public static int ic_keyboard_arrow_right = 0x7f0200c0;
    public static int ic_keyboard_backspace = 0x7f0200c1;
    public static int ic_keyboard_return = 0x7f0200c2;
    public static int ic_launcher = 0x7f0200c3;
    public static int ic_menu_add = 0x7f0200c4;
    public static int ic_menu_ipsec = 0x7f0200c5;
    public static int ic_menu_registered = 0x7f0200c6;
    public static int ic_menu_sbrowsing = 0x7f0200c7;
    public static int ic_menu_ssl = 0x7f0200c8;
    public static int ic_menu_unregistered = 0x7f0200c9;
    public static int ic_notification = 0x7f0200ca;
    public static int ic_notification_grey = 0x7f0200cb;
    public static int ic_notification_vpn = 0x7f0200cc;
    public static int ic_save = 0x7f0200cd;
    public static int ic_warning = 0x7f0200ce;
    public static int icon = 0x7f0200cf;
    public static int linkedin_btn = 0x7f0200d0;
    public static int linkedin_btn_focused = 0x7f0200d1;
    public static int linkedin_btn_selected = 0x7f0200d2;
    public static int linkedin_btn_selector = 0x7f0200d3;
    public static int linkedin_icon = 0x7f0200d4;
    /**
     * md_btn_selected through md_transparent fill thirteen consecutive values, 0x7f0200d5 to
     * 0x7f0200e1.
     */
    public static int md_btn_selected = 0x7f0200d5;
    public static int md_btn_selected_dark = 0x7f0200d6;
    public static int md_btn_selector = 0x7f0200d7;
    public static int md_btn_selector_dark = 0x7f0200d8;
    public static int md_btn_selector_ripple = 0x7f0200d9;
    public static int md_btn_selector_ripple_dark = 0x7f0200da;
    public static int md_btn_shape = 0x7f0200db;
    public static int md_item_selected = 0x7f0200dc;
    public static int md_item_selected_dark = 0x7f0200dd;
    public static int md_nav_back = 0x7f0200de;
    public static int md_selector = 0x7f0200df;
    public static int md_selector_dark = 0x7f0200e0;
    public static int md_transparent = 0x7f0200e1;
    public static int navigation_empty_icon = 0x7f0200e2;
    public static int not_protected_icon = 0x7f0200e3;
    /**
     * The eight notification_ fields from here to notification_icon_background take 0x7f0200e4 to
     * 0x7f0200eb.
     */
    public static int notification_action_background = 0x7f0200e4;
    public static int notification_bg = 0x7f0200e5;
    public static int notification_bg_low = 0x7f0200e6;
    public static int notification_bg_low_normal = 0x7f0200e7;
    public static int notification_bg_low_pressed = 0x7f0200e8;
    public static int notification_bg_normal = 0x7f0200e9;
    public static int notification_bg_normal_pressed = 0x7f0200ea;
    public static int notification_icon_background = 0x7f0200eb;
    /**
     * These two sit in name order but hold 0x7f02011b and 0x7f02011c, just above up_arrow's
     * 0x7f02011a, so the fields on either side of them still have consecutive values.
     */
    public static int notification_template_icon_bg = 0x7f02011b;
    public static int notification_template_icon_low_bg = 0x7f02011c;
    /**
     * notification_tile_bg continues the ordered run at 0x7f0200ec, directly after
     * notification_icon_background's 0x7f0200eb.
     */
    public static int notification_tile_bg = 0x7f0200ec;
    public static int notify_panel_notification_icon_bg = 0x7f0200ed;
    public static int preference_list_divider_material = 0x7f0200ee;
    /**
     * The six pressed_ fields take 0x7f0200ef to 0x7f0200f4 in listing order.
     */
    public static int pressed_blue_button = 0x7f0200ef;
    public static int pressed_green_button = 0x7f0200f0;
    public static int pressed_grey_button = 0x7f0200f1;
    public static int pressed_red_button = 0x7f0200f2;
    public static int pressed_settings_button = 0x7f0200f3;
    public static int pressed_settings_icon = 0x7f0200f4;
    public static int protected_icon = 0x7f0200f5;
    public static int red_button = 0x7f0200f6;
    public static int settings_button = 0x7f0200f7;
    public static int settings_icon = 0x7f0200f8;
    /**
     * The sf__ fields, named with a double underscore, run from 0x7f0200f9 to 0x7f02010b;
     * sf__ic_refresh_sync_anim0 is the only one with a numeric suffix, and it sits at 0x7f020103.
     */
    public static int sf__action_back = 0x7f0200f9;
    public static int sf__edit_icon = 0x7f0200fa;
    public static int sf__header_bg = 0x7f0200fb;
    public static int sf__header_drop_shadow = 0x7f0200fc;
    public static int sf__header_left_border = 0x7f0200fd;
    public static int sf__header_refresh = 0x7f0200fe;
    public static int sf__header_refresh_press = 0x7f0200ff;
    public static int sf__header_refresh_states = 0x7f020100;
    public static int sf__header_right_border = 0x7f020101;
    public static int sf__highlight_glare = 0x7f020102;
    public static int sf__ic_refresh_sync_anim0 = 0x7f020103;
    public static int sf__icon = 0x7f020104;
    public static int sf__login_content_header = 0x7f020105;
    public static int sf__nav_shadow = 0x7f020106;
    public static int sf__oauth_background = 0x7f020107;
    public static int sf__oauth_container_dropshadow = 0x7f020108;
    public static int sf__progress_spinner = 0x7f020109;
    public static int sf__refresh_loader = 0x7f02010a;
    public static int sf__toolbar_background = 0x7f02010b;
    public static int status_connected_ipsec = 0x7f02010c;
    public static int status_connected_ssl = 0x7f02010d;
    /**
     * switch2_off and switch2_on are 0x7f02010e and 0x7f02010f; the digit in the names does not
     * affect the values.
     */
    public static int switch2_off = 0x7f02010e;
    public static int switch2_on = 0x7f02010f;
    public static int switch_bg = 0x7f020110;
    public static int switch_blank = 0x7f020111;
    public static int tab = 0x7f020112;
    public static int tab_bkg = 0x7f020113;
    public static int textedit = 0x7f020114;
    public static int textedit_focused = 0x7f020115;
    public static int tooltip_frame_dark = 0x7f020116;
    public static int tooltip_frame_light = 0x7f020117;
    public static int transparent = 0x7f020118;
    public static int triangle = 0x7f020119;
    /**
     * up_arrow closes the ordered run at 0x7f02011a, so 283 fields (0x011a + 1) are in sequence
     * and the other eight fill 0x011b to 0x0122.
     */
    public static int up_arrow = 0x7f02011a;
}
