/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * instance state. Callers read a field by name to get its number. Every field is static and not
 * final, so any code with access can overwrite one, and every later read anywhere then sees the
 * new value. The listing follows the spelling of the names, not their values, so related names can
 * sit far apart in value, and adjacent values can belong to names listed far apart.
 */
package unnamed;

/**
 * Marked final, so no subclass can declare same-named fields that would hide these behind a
 * subclass-qualified reference. No constructor is declared, so Java supplies a public no-argument
 * one and `new ViewIds2()` compiles, but the instance carries nothing; reach the fields through
 * the class name.
 */
public final class ViewIds2 {

   /**
    * These fields are not final, so none is a constant expression. None can be a case label in a
    * switch, and the compiler does not copy the values into other classes; each use loads whatever
    * the field holds at that moment. Every value is a positive int below Integer.MAX_VALUE. For
    * example 2131427802, held by sf__menu_reload, leaves 16055845 of headroom, so adding a larger
    * int offset to it would wrap to a negative number.
    */
   public static int ALT = 2131427434;
   public static int CTRL = 2131427435;
   public static int FUNCTION = 2131427436;
   /**
    * Names sort by character code, so capitalised names come before lowercase ones: 'L' (76)
    * precedes 'M' (77), and 'Y' (89) in SYM precedes 'm' (109) in Small. This puts Large between
    * FUNCTION and META and ends the capitalised run with Small.
    */
   public static int Large = 2131427445;
   public static int META = 2131427437;
   /**
    * Java names are case-sensitive, so Normal and the lowercase normal further down are two
    * separate fields with different values: 2131427446 here against 2131427374 there, 72 apart.
    * Picking the wrong case still compiles and silently yields the other number.
    */
   public static int Normal = 2131427446;
   public static int SHIFT = 2131427438;
   public static int SYM = 2131427439;
   public static int Small = 2131427447;
   /**
    * The digit '0' (48) sorts before '_' (95), which is why action0 comes ahead of action_bar.
    * Their values are 262 apart (744 against 482 in the last three digits), so list position says
    * nothing about value.
    */
   public static int action0 = 2131427744;
   public static int action_bar = 2131427482;
   public static int action_bar_activity_content = 2131427357;
   public static int action_bar_container = 2131427481;
   public static int action_bar_root = 2131427477;
   public static int action_bar_spinner = 2131427358;
   public static int action_bar_subtitle = 2131427449;
   public static int action_bar_title = 2131427448;
   public static int action_container = 2131427741;
   public static int action_context_bar = 2131427483;
   public static int action_divider = 2131427748;
   public static int action_image = 2131427742;
   public static int action_menu_divider = 2131427359;
   public static int action_menu_presenter = 2131427360;
   public static int action_mode_bar = 2131427479;
   public static int action_mode_bar_stub = 2131427478;
   public static int action_mode_close_button = 2131427450;
   public static int action_text = 2131427743;
   public static int actionbar_title = 2131427703;
   public static int actions = 2131427757;
   public static int activity_chooser_view_content = 2131427451;
   /**
    * add, multiply, screen, src_atop, src_in and src_over hold the unbroken run 2131427375 to
    * 2131427380. Their listing spreads them across the whole table, so code that walks a value
    * range would meet them together even though a reader scanning the names would not.
    */
   public static int add = 2131427375;
   public static int adjust_height = 2131427408;
   public static int adjust_width = 2131427409;
   public static int alertTitle = 2131427470;
   public static int alignBounds = 2131427416;
   public static int alignMargins = 2131427417;
   public static int all = 2131427404;
   /**
    * always, collapseActionView, ifRoom, never and withText hold the consecutive values 2131427440
    * to 2131427444, one apart in that name order.
    */
   public static int always = 2131427440;
   public static int async = 2131427418;
   public static int auto = 2131427386;
   public static int beginning = 2131427432;
   public static int blocking = 2131427419;
   /**
    * bottom, center, center_horizontal, center_vertical, end, fill_vertical, left, right, start
    * and top hold the consecutive values 2131427387 to 2131427396 in that name order.
    * fill_vertical belongs to this run, while fill and fill_horizontal hold 2131427402 and
    * 2131427403 elsewhere.
    */
   public static int bottom = 2131427387;
   public static int buttonDefaultNegative = 2131427737;
   public static int buttonDefaultNeutral = 2131427736;
   public static int buttonDefaultPositive = 2131427738;
   public static int buttonPanel = 2131427457;
   public static int cancel_action = 2131427745;
   public static int center = 2131427388;
   public static int centerCrop = 2131427368;
   public static int center_horizontal = 2131427389;
   public static int center_vertical = 2131427390;
   public static int checkbox = 2131427473;
   public static int chronometer = 2131427753;
   public static int circular = 2131427371;
   public static int clip_horizontal = 2131427400;
   public static int clip_vertical = 2131427401;
   public static int collapseActionView = 2131427441;
   public static int container = 2131427501;
   public static int content = 2131427547;
   public static int contentListView = 2131427734;
   public static int contentListViewFrame = 2131427733;
   public static int contentPanel = 2131427460;
   public static int contentScrollView = 2131427729;
   public static int control = 2131427735;
   public static int coordinator = 2131427504;
   public static int custom = 2131427467;
   public static int customPanel = 2131427466;
   public static int customViewFrame = 2131427731;
   public static int dark = 2131427413;
   public static int decor_content_parent = 2131427480;
   public static int default_activity_button = 2131427454;
   public static int design_bottom_sheet = 2131427506;
   public static int design_menu_item_action_area = 2131427513;
   public static int design_menu_item_action_area_stub = 2131427512;
   public static int design_menu_item_text = 2131427511;
   public static int design_navigation_view = 2131427510;
   public static int detail_row_accessory = 2131427707;
   public static int detail_row_icon_image = 2131427705;
   public static int detail_row_item = 2131427704;
   public static int detail_row_label = 2131427706;
   public static int detail_row_subtitle = 2131427708;
   /**
    * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo hold the run 2131427424 to
    * 2131427429. The neighbours listMode and tabMode hold 2131427422 and 2131427423 just below it.
    */
   public static int disableHome = 2131427424;
   public static int dynamic = 2131427373;
   /**
    * In value order the host fields run section (533), value_title (534), value (535). The listing
    * shows value before value_title because "value" is a prefix of "value_title". The port fields
    * repeat the pattern at 536 to 538, so code that depends on value order must not take it from
    * the listing.
    */
   public static int edit_host_section = 2131427533;
   public static int edit_host_value = 2131427535;
   public static int edit_host_value_title = 2131427534;
   public static int edit_port_section = 2131427536;
   public static int edit_port_value = 2131427538;
   public static int edit_port_value_title = 2131427537;
   public static int edit_query = 2131427484;
   public static int empty = 2131427554;
   public static int end = 2131427391;
   public static int end_padder = 2131427759;
   public static int enterAlways = 2131427381;
   public static int enterAlwaysCollapsed = 2131427382;
   public static int enter_manually_button = 2131427527;
   public static int enter_manually_button_row = 2131427526;
   public static int enter_profile_button = 2131427517;
   /**
    * The ep_ fields hold values between 2131427582 and 2131427598, but not in listing order.
    * ep_settings_title_id holds 582 and is the lowest; ep_prefer_host_sep holds 598 and is the
    * highest. preferred_host_section (594) and preferred_host_subtitle (597) fall inside that span
    * under another prefix.
    */
   public static int ep_gateway_dynamic_hide_section = 2131427590;
   public static int ep_gateway_ip_list = 2131427593;
   public static int ep_gateway_list_title_id = 2131427591;
   public static int ep_gateway_title_sep = 2131427592;
   public static int ep_prefer_host_sep = 2131427598;
   public static int ep_prefered_host_title_id = 2131427595;
   public static int ep_registered_host_list = 2131427589;
   public static int ep_setting_sep = 2131427585;
   public static int ep_setting_switch = 2131427584;
   public static int ep_settings_title_id = 2131427582;
   public static int ep_settings_title_sep = 2131427583;
   public static int ep_status_dynamic_hide_section = 2131427586;
   public static int ep_status_settings_arrow = 2131427596;
   public static int ep_status_title_id = 2131427587;
   public static int ep_status_title_sep = 2131427588;
   public static int exitUntilCollapsed = 2131427383;
   public static int expand_activities_button = 2131427452;
   public static int expandableIcon = 2131427728;
   public static int expanded_menu = 2131427472;
   /**
    * fill and fill_horizontal (402, 403) sit apart from fill_vertical (392), so the three names
    * that share the fill prefix do not share a value run.
    */
   public static int fill = 2131427402;
   public static int fill_horizontal = 2131427403;
   public static int fill_vertical = 2131427392;
   public static int fingerprint_container = 2131427774;
   public static int fitCenter = 2131427369;
   public static int fitXY = 2131427370;
   public static int fixed = 2131427406;
   public static int forever = 2131427420;
   public static int form_accessory = 2131427575;
   public static int form_detail = 2131427579;
   public static int form_detail_wrapper = 2131427366;
   public static int form_filler = 2131427555;
   public static int form_image = 2131427576;
   public static int form_item = 2131427556;
   public static int form_label = 2131427578;
   public static int form_label_wrapper = 2131427367;
   public static int form_main = 2131427557;
   public static int form_main_body = 2131427560;
   public static int form_main_filler = 2131427561;
   public static int form_main_scroll = 2131427559;
   public static int form_main_toolbar = 2131427558;
   /**
    * The form_section_ fields hold 2131427568 to 2131427574 in listing order: section, body,
    * divider, footer, header, separator, title. The form_toolbar_ fields hold 562 to 567, but
    * their listing order differs, since back is 562, reload 563 and save 567.
    */
   public static int form_section = 2131427568;
   public static int form_section_body = 2131427569;
   public static int form_section_divider = 2131427570;
   public static int form_section_footer = 2131427571;
   public static int form_section_header = 2131427572;
   public static int form_section_separator = 2131427573;
   public static int form_section_title = 2131427574;
   public static int form_switch = 2131427577;
   public static int form_toolbar_back = 2131427562;
   public static int form_toolbar_image = 2131427566;
   public static int form_toolbar_reload = 2131427563;
   public static int form_toolbar_save = 2131427567;
   public static int form_toolbar_title = 2131427565;
   public static int form_toolbar_title_wrapper = 2131427564;
   /**
    * The alterel_ fields sit between the form_ and frag_ entries rather than at their alphabetical
    * spot, so locate a name by search, not by position. alterel_overflow_menu_item (798) lies far
    * from its siblings at 497 to 500.
    */
   public static int alterel_banner_sep = 2131427497;
   public static int alterel_frag_containner = 2131427498;
   public static int alterel_left = 2131427499;
   public static int alterel_overflow_menu_item = 2131427798;
   public static int alterel_right = 2131427500;
   public static int frag_new_tunnel = 2131427621;
   public static int frag_settings_end_point = 2131427580;
   public static int frag_settings_wf = 2131427698;
   public static int frag_status_inner = 2131427581;
   /**
    * frag_status_wf (683) directly precedes wf_status_title (684), and frag_settings_wf (698)
    * directly precedes wf_settings_title (699). Each frag_ value sits just below the value block
    * of the wf_ fields with the matching word.
    */
   public static int frag_status_wf = 2131427683;
   public static int frag_tunnel_list = 2131427601;
   public static int frag_tunnel_scroll_view = 2131427600;
   public static int ghost_view = 2131427337;
   public static int google_login_btn = 2131427520;
   public static int google_login_button_row = 2131427518;
   public static int google_login_cb = 2131427521;
   public static int google_login_icon = 2131427519;
   public static int hello_add_vpn_button = 2131427599;
   public static int home = 2131427361;
   public static int homeAsUp = 2131427425;
   public static int horizontal = 2131427372;
   public static int icon = 2131427456;
   public static int icon_frame = 2131427760;
   public static int icon_group = 2131427758;
   public static int icon_only = 2131427410;
   public static int ifRoom = 2131427442;
   public static int image = 2131427453;
   public static int info = 2131427754;
   public static int inputText = 2131427532;
   public static int italic = 2131427421;
   public static int item_touch_helper_previous_elevation = 2131427350;
   public static int itm_settings_switch = 2131427715;
   public static int itm_settings_switch_title = 2131427714;
   public static int itm_switch_row_layout = 2131427713;
   public static int itm_wf_block_status_row_layout = 2131427716;
   public static int label = 2131427739;
   public static int largeLabel = 2131427503;
   public static int left = 2131427393;
   public static int light = 2131427414;
   /**
    * A digit in a name does not predict the value: line1 and line3 differ by exactly 1 (351 and
    * 352), and text and text2 differ by 1 as well (354 and 355).
    */
   public static int line1 = 2131427351;
   public static int line3 = 2131427352;
   public static int linkedin_login_button = 2131427524;
   public static int linkedin_login_button_row = 2131427522;
   public static int linkedin_login_cb = 2131427525;
   public static int linkedin_login_icon = 2131427523;
   public static int list = 2131427762;
   public static int listMode = 2131427422;
   public static int list_item = 2131427455;
   public static int manage_space_layout = 2131427783;
   public static int masked = 2131427797;
   public static int media_actions = 2131427747;
   public static int message = 2131427791;
   public static int middle = 2131427433;
   public static int minMax = 2131427732;
   public static int mini = 2131427405;
   public static int msgLabel = 2131427531;
   public static int multiply = 2131427376;
   public static int navigation_header_container = 2131427509;
   public static int never = 2131427443;
   /**
    * The new_tun_ fields hold the span 2131427622 to 2131427632. new_tun_title is the lowest at
    * 622 and new_tun_create the highest at 632, with the radio group (629) and its two radios
    * (630, 631) just below create.
    */
   public static int new_tun_create = 2131427632;
   public static int new_tun_ipsec_radio = 2131427631;
   public static int new_tun_radio_group = 2131427629;
   public static int new_tun_sep = 2131427623;
   public static int new_tun_ssl_radio = 2131427630;
   public static int new_tun_title = 2131427622;
   public static int new_tun_vpn_name = 2131427625;
   public static int new_tun_vpn_name_section = 2131427624;
   public static int new_tun_vpn_name_value = 2131427626;
   public static int new_tun_vpn_type = 2131427628;
   public static int none = 2131427397;
   public static int normal = 2131427374;
   public static int notification_background = 2131427756;
   public static int notification_main_column = 2131427750;
   public static int notification_main_column_container = 2131427749;
   public static int okButton = 2131427553;
   public static int orPrompt = 2131427543;
   public static int orPrompt2 = 2131427545;
   public static int parallax = 2131427398;
   public static int parentPanel = 2131427459;
   public static int parent_matrix = 2131427338;
   public static int passcode = 2131427541;
   public static int passcodeText = 2131427542;
   public static int password_value = 2131427539;
   public static int pin = 2131427399;
   public static int pinPrompt = 2131427540;
   public static int preferred_host_section = 2131427594;
   public static int preferred_host_subtitle = 2131427597;
   public static int progress_cancel_button = 2131427681;
   public static int progress_circular = 2131427362;
   public static int progress_horizontal = 2131427363;
   public static int progress_li_anim = 2131427671;
   public static int radio = 2131427475;
   public static int registration_key = 2131427548;
   public static int right = 2131427394;
   public static int right_icon = 2131427755;
   public static int right_side = 2131427751;
   public static int root = 2131427730;
   public static int salesforce_login_button = 2131427530;
   public static int save_image_matrix = 2131427339;
   public static int save_non_transition_alpha = 2131427340;
   public static int save_scale_type = 2131427341;
   public static int screen = 2131427377;
   public static int scroll = 2131427384;
   public static int scrollIndicatorDown = 2131427465;
   public static int scrollIndicatorUp = 2131427461;
   public static int scrollView = 2131427462;
   public static int scrollable = 2131427407;
   public static int search_badge = 2131427486;
   public static int search_bar = 2131427485;
   public static int search_button = 2131427487;
   public static int search_close_btn = 2131427492;
   public static int search_edit_frame = 2131427488;
   public static int search_go_btn = 2131427494;
   public static int search_mag_icon = 2131427489;
   public static int search_plate = 2131427490;
   public static int search_src_text = 2131427491;
   public static int search_voice_btn = 2131427495;
   public static int seekbar = 2131427763;
   public static int seekbar_value = 2131427764;
   public static int select_dialog_listview = 2131427496;
   /**
    * Most sf__ fields fall between 2131427766 and 2131427790. The four sf__menu_ entries hold 799
    * to 802 instead: clear_custom_url 799, pick_server 800, clear_cookies 801, reload 802. In
    * value order these do not match the alphabetical order of their suffixes.
    */
   public static int sf__accounts_group = 2131427766;
   public static int sf__add_account_button = 2131427768;
   public static int sf__apply_button = 2131427772;
   public static int sf__auth_container_phone = 2131427780;
   public static int sf__cancel_button = 2131427773;
   public static int sf__fingerprint_description = 2131427775;
   public static int sf__fingerprint_icon = 2131427776;
   public static int sf__fingerprint_status = 2131427777;
   public static int sf__idp_login_button = 2131427781;
   public static int sf__layout_root = 2131427769;
   public static int sf__menu_clear_cookies = 2131427801;
   public static int sf__menu_clear_custom_url = 2131427799;
   public static int sf__menu_pick_server = 2131427800;
   public static int sf__menu_reload = 2131427802;
   public static int sf__oauth_webview = 2131427782;
   public static int sf__passcode_error = 2131427787;
   public static int sf__passcode_forgot = 2131427786;
   public static int sf__passcode_instructions = 2131427788;
   public static int sf__passcode_text = 2131427785;
   public static int sf__passcode_title = 2131427784;
   public static int sf__picker_custom_label = 2131427770;
   public static int sf__picker_custom_url = 2131427771;
   public static int sf__server_list_group = 2131427789;
   public static int sf__show_custom_url_edit = 2131427790;
   public static int sf__switcher_apply_button = 2131427767;
   public static int sf__use_password_button = 2131427778;
   public static int sf__webview = 2131427779;
   public static int shortcut = 2131427474;
   public static int showCustom = 2131427426;
   public static int showHome = 2131427427;
   public static int showTitle = 2131427428;
   public static int side_menu_add_tunnel = 2131427615;
   public static int side_menu_corp_tunnels_heading = 2131427612;
   public static int side_menu_corp_tunnels_heading_layout = 2131427611;
   public static int side_menu_corporate_tunnel_list = 2131427613;
   public static int side_menu_empty_tunnel = 2131427614;
   public static int side_menu_item = 2131427709;
   public static int side_menu_item_detail = 2131427617;
   public static int side_menu_item_icon = 2131427616;
   public static int side_menu_list_bg = 2131427618;
   public static int side_menu_tunnel_list_end_sep = 2131427627;
   public static int side_menu_tunnels_heading = 2131427609;
   public static int side_menu_tunnels_heading_layout = 2131427608;
   public static int side_menu_user_tunnel_list = 2131427610;
   public static int side_menu_wf_heading = 2131427603;
   public static int side_menu_wf_heading_layout = 2131427602;
   public static int side_menu_wf_heading_shadow = 2131427619;
   public static int side_menu_wf_item_detail = 2131427606;
   public static int side_menu_wf_item_icon = 2131427605;
   public static int side_menu_wf_section = 2131427604;
   public static int side_menu_wf_section_arrow = 2131427607;
   public static int side_menu_wf_section_shadow = 2131427620;
   /**
    * skipButton (552) and skip_button (529) are distinct fields 23 apart. Writing one for the
    * other compiles without complaint and yields a different number, so match the exact spelling a
    * caller expects.
    */
   public static int skipButton = 2131427552;
   public static int skip_button = 2131427529;
   public static int skip_button_row = 2131427528;
   public static int smallLabel = 2131427502;
   public static int smi_arrow = 2131427712;
   public static int smi_detail = 2131427711;
   public static int smi_icon = 2131427710;
   public static int snackbar_action = 2131427508;
   public static int snackbar_text = 2131427507;
   public static int snap = 2131427385;
   public static int spacer = 2131427458;
   public static int spinner = 2131427761;
   public static int split_action_bar = 2131427364;
   public static int src_atop = 2131427378;
   public static int src_in = 2131427379;
   public static int src_over = 2131427380;
   public static int standard = 2131427411;
   public static int start = 2131427395;
   public static int status_bar_latest_event_content = 2131427746;
   /**
    * The status_ pairs interleave with tunnel section fields in value order. remote_section 641,
    * status_remote_label 642 and status_remote 643 come first, then local_section 644 with the
    * local pair at 645 and 646. reconnect_received_section 647 follows with the received pair at
    * 648 and 649, then reconnect_sent_section 650 with the sent pair at 651 and 652.
    */
   public static int status_bytes_received = 2131427649;
   public static int status_bytes_received_label = 2131427648;
   public static int status_bytes_sent = 2131427652;
   public static int status_bytes_sent_label = 2131427651;
   public static int status_local = 2131427646;
   public static int status_local_label = 2131427645;
   public static int status_remote = 2131427643;
   public static int status_remote_label = 2131427642;
   public static int submenuarrow = 2131427476;
   public static int submit_area = 2131427493;
   public static int switchWidget = 2131427765;
   public static int tabMode = 2131427423;
   public static int tag_transition_group = 2131427353;
   public static int text = 2131427354;
   public static int text2 = 2131427355;
   public static int textSpacerNoButtons = 2131427464;
   public static int textSpacerNoTitle = 2131427463;
   public static int text_input_password_toggle = 2131427514;
   public static int textinput_counter = 2131427347;
   public static int textinput_error = 2131427348;
   public static int time = 2131427752;
   public static int title = 2131427356;
   public static int titleDividerNoCustom = 2131427471;
   public static int titleFrame = 2131427740;
   public static int title_template = 2131427469;
   public static int tokenText = 2131427544;
   public static int token_push_btn = 2131427546;
   public static int top = 2131427396;
   public static int topPanel = 2131427468;
   public static int touch_outside = 2131427505;
   public static int transition_current_scene = 2131427342;
   public static int transition_layout_save = 2131427343;
   public static int transition_position = 2131427344;
   public static int transition_scene_layoutid_cache = 2131427345;
   public static int transition_transform = 2131427346;
   /**
    * Most tunnel_connected_ fields hold 2131427656 to 2131427667, but
    * tunnel_connected_remote_section (641) and tunnel_connected_local_section (644) lie outside
    * that span. A range test on 656 to 667 would miss those two and would need
    * tunnel_conntected_status_vpn_label (659) to catch the rest.
    */
   public static int tunnel_connected_anim = 2131427658;
   public static int tunnel_connected_anim_section = 2131427657;
   public static int tunnel_connected_buttons_section = 2131427665;
   public static int tunnel_connected_disconnect_button = 2131427666;
   public static int tunnel_connected_duration_label = 2131427662;
   public static int tunnel_connected_duration_section = 2131427660;
   public static int tunnel_connected_duration_title_label = 2131427661;
   public static int tunnel_connected_inner_section = 2131427656;
   public static int tunnel_connected_local_section = 2131427644;
   public static int tunnel_connected_received_section = 2131427663;
   public static int tunnel_connected_remote_section = 2131427641;
   public static int tunnel_connected_sent_section = 2131427664;
   public static int tunnel_connected_setting_button = 2131427667;
   /**
    * The tunnel_connecting_ and tunnel_conntecting_ fields hold 2131427668 to 2131427682. The span
    * also contains progress_li_anim (671) and progress_cancel_button (681), so a bare range test
    * would take in those two as well.
    */
   public static int tunnel_connecting_anim_section = 2131427669;
   public static int tunnel_connecting_buttons_section = 2131427680;
   public static int tunnel_connecting_connect_anim = 2131427670;
   public static int tunnel_connecting_duration_label = 2131427675;
   public static int tunnel_connecting_duration_title_label = 2131427674;
   public static int tunnel_connecting_inner_section = 2131427668;
   public static int tunnel_connecting_local_section = 2131427677;
   public static int tunnel_connecting_received_section = 2131427678;
   public static int tunnel_connecting_remote_section = 2131427676;
   public static int tunnel_connecting_sent_section = 2131427679;
   public static int tunnel_connecting_setting_button = 2131427682;
   public static int tunnel_conntected_status_vpn_label = 2131427659;
   public static int tunnel_conntecting_duration_section = 2131427673;
   public static int tunnel_conntecting_user_label = 2131427672;
   /**
    * The tunnel_reconnect_ and tunnel_reconntect_ fields span 2131427633 to 2131427655, from the
    * scrollview at 633 to the setting button at 655. The status_ fields and the tunnel_connected_
    * remote and local sections at 641 to 652 sit inside that span too.
    */
   public static int tunnel_reconnect_anim = 2131427636;
   public static int tunnel_reconnect_anim_section = 2131427635;
   public static int tunnel_reconnect_buttons_section = 2131427653;
   public static int tunnel_reconnect_connect_button = 2131427654;
   public static int tunnel_reconnect_duration_label = 2131427640;
   public static int tunnel_reconnect_duration_title_label = 2131427639;
   public static int tunnel_reconnect_inner_section = 2131427634;
   public static int tunnel_reconnect_received_section = 2131427647;
   public static int tunnel_reconnect_scrollview = 2131427633;
   public static int tunnel_reconnect_sent_section = 2131427650;
   public static int tunnel_reconnect_setting_button = 2131427655;
   public static int tunnel_reconntect_duration_section = 2131427638;
   public static int tunnel_reconntect_user_label = 2131427637;
   public static int uniform = 2131427430;
   public static int up = 2131427365;
   public static int useLogo = 2131427429;
   public static int userEmail = 2131427550;
   public static int userName = 2131427516;
   public static int userPhoneNumber = 2131427551;
   public static int userPhoto = 2131427515;
   public static int username_value = 2131427549;
   public static int vertical = 2131427415;
   public static int view_offset_helper = 2131427349;
   public static int visible = 2131427796;
   /**
    * The wf_ fields split into four value blocks. wf_status_ holds 684 to 697 and
    * wf_settings_title, sep, list and last_sep hold 699 to 702. wf_block_status_ holds 717 to 720,
    * and the category and group entries of wf_settings_ hold 721 to 727.
    */
   public static int wf_block_status_category = 2131427717;
   public static int wf_block_status_number = 2131427719;
   public static int wf_block_status_sub_categories = 2131427718;
   public static int wf_block_status_time = 2131427720;
   public static int wf_settings_category_allow_all = 2131427724;
   public static int wf_settings_category_deny_all = 2131427725;
   public static int wf_settings_category_layout = 2131427721;
   public static int wf_settings_category_switch = 2131427723;
   public static int wf_settings_category_title = 2131427722;
   public static int wf_settings_group_layout = 2131427726;
   public static int wf_settings_group_title = 2131427727;
   public static int wf_settings_last_sep = 2131427702;
   public static int wf_settings_list = 2131427701;
   public static int wf_settings_sep = 2131427700;
   public static int wf_settings_title = 2131427699;
   public static int wf_status_blocking_end_sep = 2131427697;
   public static int wf_status_blocking_list = 2131427696;
   public static int wf_status_blocking_sep = 2131427695;
   public static int wf_status_blocking_title = 2131427694;
   public static int wf_status_current_blocking_section = 2131427693;
   public static int wf_status_setting_section = 2131427688;
   public static int wf_status_settings_button = 2131427691;
   public static int wf_status_settings_section = 2131427689;
   public static int wf_status_settings_sep = 2131427692;
   public static int wf_status_settings_title = 2131427690;
   public static int wf_status_status_sep = 2131427687;
   public static int wf_status_status_switch = 2131427686;
   public static int wf_status_title = 2131427684;
   public static int wf_status_title_sep = 2131427685;
   public static int wide = 2131427412;
   public static int withText = 2131427444;
   public static int wrap_content = 2131427431;
   /**
    * The zxing_ fields form two clusters: back_button to prewiew_size_ready at 2131427328 to
    * 2131427336, and barcode_surface, viewfinder_view, status_view and barcode_scanner at 792 to
    * 795, a gap of 456 between the clusters.
    */
   public static int zxing_back_button = 2131427328;
   public static int zxing_barcode_scanner = 2131427795;
   public static int zxing_barcode_surface = 2131427792;
   public static int zxing_camera_closed = 2131427329;
   public static int zxing_camera_error = 2131427330;
   public static int zxing_decode = 2131427331;
   public static int zxing_decode_failed = 2131427332;
   public static int zxing_decode_succeeded = 2131427333;
   public static int zxing_possible_result_points = 2131427334;
   public static int zxing_preview_failed = 2131427335;
   public static int zxing_prewiew_size_ready = 2131427336;
   public static int zxing_status_view = 2131427794;
   public static int zxing_viewfinder_view = 2131427793;
}
