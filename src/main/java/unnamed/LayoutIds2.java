/*
 * Holds 180 public static int ids, one per layout-style name, numbered consecutively from
 * 0x7f030000 to 0x7f0300b3. The names are in ASCII order, so each value is 0x7f030000 plus the
 * name's position counting from zero: container, at position 35, is 0x7f030023. The fields are not
 * final, so they are not compile-time constants: any code can reassign them, and they cannot serve
 * as switch case labels.
 */
package unnamed;

public final class LayoutIds2 {
	 /**
	  * The 26 abc_ ids fill 0x7f030000 through 0x7f030019; action_bar_title_item precedes
	  * action_bar_up_container because t sorts before u.
	  */
	 public static int abc_action_bar_title_item = 0x7f030000;
	 public static int abc_action_bar_up_container = 0x7f030001;
	 public static int abc_action_menu_item_layout = 0x7f030002;
	 public static int abc_action_menu_layout = 0x7f030003;
	 public static int abc_action_mode_bar = 0x7f030004;
	 public static int abc_action_mode_close_item_material = 0x7f030005;
	 public static int abc_activity_chooser_view = 0x7f030006;
	 public static int abc_activity_chooser_view_list_item = 0x7f030007;
	 public static int abc_alert_dialog_button_bar_material = 0x7f030008;
	 public static int abc_alert_dialog_material = 0x7f030009;
	 public static int abc_alert_dialog_title_material = 0x7f03000a;
	 public static int abc_dialog_title_material = 0x7f03000b;
	 public static int abc_expanded_menu_layout = 0x7f03000c;
	 public static int abc_list_menu_item_checkbox = 0x7f03000d;
	 public static int abc_list_menu_item_icon = 0x7f03000e;
	 public static int abc_list_menu_item_layout = 0x7f03000f;
	 public static int abc_list_menu_item_radio = 0x7f030010;
	 public static int abc_popup_menu_header_item_layout = 0x7f030011;
	 public static int abc_popup_menu_item_layout = 0x7f030012;
	 public static int abc_screen_content_include = 0x7f030013;
	 public static int abc_screen_simple = 0x7f030014;
	 public static int abc_screen_simple_overlay_action_mode = 0x7f030015;
	 public static int abc_screen_toolbar = 0x7f030016;
	 public static int abc_search_dropdown_item_icons_2line = 0x7f030017;
	 public static int abc_search_view = 0x7f030018;
	 public static int abc_select_dialog_material = 0x7f030019;
	 /**
	  * act_alterel and activity_empty take 0x7f03001a and 0x7f03001b; act_ sorts first because the
	  * underscore, 0x5F, is lower than i.
	  */
	 public static int act_alterel = 0x7f03001a;
	 public static int activity_empty = 0x7f03001b;
	 /**
	  * Seven btn_ ids run from 0x7f03001c to 0x7f030022, with container alone at 0x7f030023 before
	  * the design_ group.
	  */
	 public static int btn_settings = 0x7f03001c;
	 public static int btn_tunnel_blue = 0x7f03001d;
	 public static int btn_tunnel_green = 0x7f03001e;
	 public static int btn_tunnel_grey = 0x7f03001f;
	 public static int btn_tunnel_red = 0x7f030020;
	 public static int btn_webfilter_allow_all = 0x7f030021;
	 public static int btn_webfilter_deny_all = 0x7f030022;
	 public static int container = 0x7f030023;
	 /**
	  * Fourteen design_ ids span 0x7f030024 to 0x7f030031.
	  */
	 public static int design_bottom_navigation_item = 0x7f030024;
	 public static int design_bottom_sheet_dialog = 0x7f030025;
	 public static int design_layout_snackbar = 0x7f030026;
	 public static int design_layout_snackbar_include = 0x7f030027;
	 public static int design_layout_tab_icon = 0x7f030028;
	 public static int design_layout_tab_text = 0x7f030029;
	 public static int design_menu_item_action_area = 0x7f03002a;
	 public static int design_navigation_item = 0x7f03002b;
	 public static int design_navigation_item_header = 0x7f03002c;
	 public static int design_navigation_item_separator = 0x7f03002d;
	 public static int design_navigation_item_subheader = 0x7f03002e;
	 public static int design_navigation_menu = 0x7f03002f;
	 public static int design_navigation_menu_item = 0x7f030030;
	 public static int design_text_input_password_icon = 0x7f030031;
	 /**
	  * Nine dlg_ ids span 0x7f030032 to 0x7f03003a; dlg_input_password precedes
	  * dlg_inputtoken_token since an underscore sorts before t.
	  */
	 public static int dlg_account_login = 0x7f030032;
	 public static int dlg_challenge_input = 0x7f030033;
	 public static int dlg_endpoint_prefer_host = 0x7f030034;
	 public static int dlg_input_password = 0x7f030035;
	 public static int dlg_inputtoken_token = 0x7f030036;
	 public static int dlg_itm_confirm_registration = 0x7f030037;
	 public static int dlg_login_credentials = 0x7f030038;
	 public static int dlg_two_alterel_legacy = 0x7f030039;
	 public static int dlg_user_profile = 0x7f03003a;
	 /**
	  * drag_item_recycler_view and empty take 0x7f03003b and 0x7f03003c, between the dlg_ and
	  * form_ groups.
	  */
	 public static int drag_item_recycler_view = 0x7f03003b;
	 public static int empty = 0x7f03003c;
	 /**
	  * Thirty form_ ids, the largest prefixed group, span 0x7f03003d to 0x7f03005a.
	  */
	 public static int form_filler = 0x7f03003d;
	 public static int form_item_button = 0x7f03003e;
	 public static int form_item_childpane = 0x7f03003f;
	 public static int form_item_default = 0x7f030040;
	 public static int form_item_switch = 0x7f030041;
	 public static int form_item_value1 = 0x7f030042;
	 public static int form_item_value2 = 0x7f030043;
	 public static int form_main = 0x7f030044;
	 public static int form_main_toolbar = 0x7f030045;
	 public static int form_section = 0x7f030046;
	 public static int form_section_divider = 0x7f030047;
	 public static int form_section_footer = 0x7f030048;
	 public static int form_section_header = 0x7f030049;
	 public static int form_section_separator = 0x7f03004a;
	 public static int form_section_title = 0x7f03004b;
	 public static int form_stub_accesory = 0x7f03004c;
	 public static int form_stub_image_footer = 0x7f03004d;
	 public static int form_stub_image_header = 0x7f03004e;
	 public static int form_stub_image_icon = 0x7f03004f;
	 public static int form_stub_image_title = 0x7f030050;
	 public static int form_stub_switch = 0x7f030051;
	 public static int form_stub_text_default_value1 = 0x7f030052;
	 public static int form_stub_text_default_value2 = 0x7f030053;
	 public static int form_stub_text_footer = 0x7f030054;
	 public static int form_stub_text_header = 0x7f030055;
	 public static int form_stub_text_title = 0x7f030056;
	 public static int form_stub_text_value1_value1 = 0x7f030057;
	 public static int form_stub_text_value1_value2 = 0x7f030058;
	 public static int form_stub_text_value2_value1 = 0x7f030059;
	 public static int form_stub_text_value2_value2 = 0x7f03005a;
	 /**
	  * Ten frag_ ids span 0x7f03005b to 0x7f030064; frag_side_menu__tablet follows frag_side_menu
	  * because a name sorts after the shorter name it extends.
	  */
	 public static int frag_endpoint_settings = 0x7f03005b;
	 public static int frag_hello = 0x7f03005c;
	 public static int frag_side_menu = 0x7f03005d;
	 public static int frag_side_menu__tablet = 0x7f03005e;
	 public static int frag_tunnel_add = 0x7f03005f;
	 public static int frag_tunnel_connect = 0x7f030060;
	 public static int frag_tunnel_connected_status = 0x7f030061;
	 public static int frag_tunnel_connecting = 0x7f030062;
	 public static int frag_webfilter_connected_status = 0x7f030063;
	 public static int frag_webfilter_settings = 0x7f030064;
	 /**
	  * icon_settings alone takes 0x7f030065, before the nine itm_ ids from 0x7f030066 to
	  * 0x7f03006e.
	  */
	 public static int icon_settings = 0x7f030065;
	 public static int itm_actionbar = 0x7f030066;
	 public static int itm_detail_row = 0x7f030067;
	 public static int itm_preference_category = 0x7f030068;
	 public static int itm_side_menu_item = 0x7f030069;
	 public static int itm_side_menu_item__tablet = 0x7f03006a;
	 public static int itm_switch_row = 0x7f03006b;
	 public static int itm_webfilter_block_status_row = 0x7f03006c;
	 public static int itm_webfilter_category = 0x7f03006d;
	 public static int itm_webfilter_group = 0x7f03006e;
	 /**
	  * Seventeen md_ ids span 0x7f03006f to 0x7f03007f: ten md_dialog_ and md_listitem entries,
	  * then seven md_stub_ entries.
	  */
	 public static int md_dialog_basic = 0x7f03006f;
	 public static int md_dialog_custom = 0x7f030070;
	 public static int md_dialog_input = 0x7f030071;
	 public static int md_dialog_list = 0x7f030072;
	 public static int md_dialog_progress = 0x7f030073;
	 public static int md_dialog_progress_indeterminate = 0x7f030074;
	 public static int md_dialog_progress_indeterminate_horizontal = 0x7f030075;
	 public static int md_listitem = 0x7f030076;
	 public static int md_listitem_multichoice = 0x7f030077;
	 public static int md_listitem_singlechoice = 0x7f030078;
	 public static int md_stub_actionbuttons = 0x7f030079;
	 public static int md_stub_inputpref = 0x7f03007a;
	 public static int md_stub_progress = 0x7f03007b;
	 public static int md_stub_progress_indeterminate = 0x7f03007c;
	 public static int md_stub_progress_indeterminate_horizontal = 0x7f03007d;
	 public static int md_stub_titleframe = 0x7f03007e;
	 public static int md_stub_titleframe_lesspadding = 0x7f03007f;
	 /**
	  * Fifteen notification_ ids span 0x7f030080 to 0x7f03008e.
	  */
	 public static int notification_action = 0x7f030080;
	 public static int notification_action_tombstone = 0x7f030081;
	 public static int notification_media_action = 0x7f030082;
	 public static int notification_media_cancel_action = 0x7f030083;
	 public static int notification_template_big_media = 0x7f030084;
	 public static int notification_template_big_media_custom = 0x7f030085;
	 public static int notification_template_big_media_narrow = 0x7f030086;
	 public static int notification_template_big_media_narrow_custom = 0x7f030087;
	 public static int notification_template_custom_big = 0x7f030088;
	 public static int notification_template_icon_group = 0x7f030089;
	 public static int notification_template_lines_media = 0x7f03008a;
	 public static int notification_template_media = 0x7f03008b;
	 public static int notification_template_media_custom = 0x7f03008c;
	 public static int notification_template_part_chronometer = 0x7f03008d;
	 public static int notification_template_part_time = 0x7f03008e;
	 /**
	  * Twenty pref_, preference and prefs_ ids span 0x7f03008f to 0x7f0300a2. pref_edittext sorts
	  * before preference because the underscore, 0x5F, is lower than e. prefs_icon comes last
	  * because s follows e.
	  */
	 public static int pref_edittext = 0x7f03008f;
	 public static int pref_edittext_number = 0x7f030090;
	 public static int pref_edittext_password = 0x7f030091;
	 public static int preference = 0x7f030092;
	 public static int preference_category = 0x7f030093;
	 public static int preference_category_material = 0x7f030094;
	 public static int preference_dialog_edittext = 0x7f030095;
	 public static int preference_dropdown = 0x7f030096;
	 public static int preference_dropdown_material = 0x7f030097;
	 public static int preference_information = 0x7f030098;
	 public static int preference_information_material = 0x7f030099;
	 public static int preference_list_fragment = 0x7f03009a;
	 public static int preference_material = 0x7f03009b;
	 public static int preference_recyclerview = 0x7f03009c;
	 public static int preference_widget_checkbox = 0x7f03009d;
	 public static int preference_widget_seekbar = 0x7f03009e;
	 public static int preference_widget_seekbar_material = 0x7f03009f;
	 public static int preference_widget_switch = 0x7f0300a0;
	 public static int preference_widget_switch_compat = 0x7f0300a1;
	 public static int prefs_icon = 0x7f0300a2;
	 /**
	  * Three select_dialog_ ids take 0x7f0300a3 to 0x7f0300a5.
	  */
	 public static int select_dialog_item_material = 0x7f0300a3;
	 public static int select_dialog_multichoice_material = 0x7f0300a4;
	 public static int select_dialog_singlechoice_material = 0x7f0300a5;
	 /**
	  * Ten sf__ ids, each written with a double underscore, span 0x7f0300a6 to 0x7f0300af.
	  */
	 public static int sf__account_switcher = 0x7f0300a6;
	 public static int sf__custom_server_url = 0x7f0300a7;
	 public static int sf__dev_info = 0x7f0300a8;
	 public static int sf__fingerprint_dialog = 0x7f0300a9;
	 public static int sf__idp_code_generator = 0x7f0300aa;
	 public static int sf__login = 0x7f0300ab;
	 public static int sf__manage_space = 0x7f0300ac;
	 public static int sf__passcode = 0x7f0300ad;
	 public static int sf__server_picker = 0x7f0300ae;
	 public static int sf__server_picker_list = 0x7f0300af;
	 /**
	  * support_simple_spinner_dropdown_item, tooltip and the two zxing_ ids take the last four
	  * values, 0x7f0300b0 to 0x7f0300b3.
	  */
	 public static int support_simple_spinner_dropdown_item = 0x7f0300b0;
	 public static int tooltip = 0x7f0300b1;
	 public static int zxing_barcode_scanner = 0x7f0300b2;
	 public static int zxing_capture = 0x7f0300b3;
}
