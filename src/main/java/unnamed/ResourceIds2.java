/*
 * Gives each string resource a named int id, one public static field per resource, so other code
 * can refer to a string by field name instead of by its raw number. The class has no methods and
 * no instance state; every member is a static int set once when the class is initialized. Because
 * the fields are not final they are not compile-time constants: each reader fetches the current
 * value at run time, a switch cannot use them as case labels, and an assignment anywhere would
 * change the id that every later reader sees. Fields are listed roughly by name, while the numbers
 * follow a different order, so neighbouring lines often carry distant ids.
 */
package unnamed;

/**
 * String resource ids.
 */
public final class ResourceIds2 {

    public static int abc_action_bar_home_description = 2131230753;
    public static int abc_action_bar_up_description = 2131230754;
    public static int abc_action_menu_overflow_description = 2131230755;
    public static int abc_action_mode_done = 2131230756;
    public static int abc_activity_chooser_view_see_all = 2131230757;
    public static int abc_activitychooserview_choose_application = 2131230758;
    public static int abc_capital_off = 2131230759;
    public static int abc_capital_on = 2131230760;
    /**
     * The twelve abc_font_family fields take the consecutive ids 2131230771 through 2131230782.
     * Numerically they follow search_menu_title (2131230770), which is declared far below, so
     * listing order cannot be used to find the next free number.
     */
    public static int abc_font_family_body_1_material = 2131230771;
    public static int abc_font_family_body_2_material = 2131230772;
    public static int abc_font_family_button_material = 2131230773;
    public static int abc_font_family_caption_material = 2131230774;
    public static int abc_font_family_display_1_material = 2131230775;
    public static int abc_font_family_display_2_material = 2131230776;
    public static int abc_font_family_display_3_material = 2131230777;
    public static int abc_font_family_display_4_material = 2131230778;
    public static int abc_font_family_headline_material = 2131230779;
    public static int abc_font_family_menu_material = 2131230780;
    public static int abc_font_family_subhead_material = 2131230781;
    public static int abc_font_family_title_material = 2131230782;
    /**
     * The nine search, share and toolbar fields from here through abc_toolbar_collapse_description
     * take 2131230761 through 2131230769. That run sits between abc_capital_on (2131230760) and
     * search_menu_title (2131230770), which closes the gap before the font family ids.
     */
    public static int abc_search_hint = 2131230761;
    public static int abc_searchview_description_clear = 2131230762;
    public static int abc_searchview_description_query = 2131230763;
    public static int abc_searchview_description_search = 2131230764;
    public static int abc_searchview_description_submit = 2131230765;
    public static int abc_searchview_description_voice = 2131230766;
    public static int abc_shareactionprovider_share_with = 2131230767;
    public static int abc_shareactionprovider_share_with_application = 2131230768;
    public static int abc_toolbar_collapse_description = 2131230769;
    /**
     * access_profile_title (2131231093) and access_storage_title (2131231094) fall numerically
     * right after notification_need_restart_issue_35562 (2131231092) and right before
     * profile_prefs_save_password_title (2131231095), even though they are listed near the top.
     */
    public static int access_profile_title = 2131231093;
    public static int access_storage_title = 2131231094;
    /**
     * The eight ids 2131230783 through 2131230790 go to fields with unrelated prefixes:
     * account_type, app_package, oauth_display_type, api_version, remoteAccessConsumerKey,
     * oauthRedirectURI, androidPushNotificationClientId and build_uuid. The numbers are therefore
     * not grouped by prefix.
     */
    public static int account_type = 2131230783;
    /**
     * The three advance_prefs fields run in the reverse of their listing: sendstats_title is
     * 2131230909, sendstats_summary is 2131230910 and screen_privacy_title is 2131230911.
     * Reordering lines here changes nothing, since every value is written out in full.
     */
    public static int advance_prefs_screen_privacy_title = 2131230911;
    public static int advance_prefs_sendstats_summary = 2131230910;
    public static int advance_prefs_sendstats_title = 2131230909;
    public static int androidPushNotificationClientId = 2131230789;
    public static int api_version = 2131230786;
    /**
     * app_name (2131230750) sits numerically between status_bar_notification_info_overflow
     * (2131230749) and v7_preference_off (2131230751).
     */
    public static int app_name = 2131230750;
    public static int app_package = 2131230784;
    /**
     * appbar_scrolling_view_behavior (2131230724), bottom_sheet_behavior (2131230725),
     * character_counter_pattern (2131230726), password_toggle_content_description (2131230727) and
     * the four path_password fields (2131230728 to 2131230731) follow the four zxing ids directly.
     */
    public static int appbar_scrolling_view_behavior = 2131230724;
    public static int auth_password_label = 2131230818;
    public static int auth_server_label = 2131230816;
    public static int auth_user_label = 2131230817;
    /**
     * bad_certificate_format_error (2131230820) lies between empty_value_error (2131230819) and
     * io_error (2131230821). These three are consecutive even though they are listed far apart.
     */
    public static int bad_certificate_format_error = 2131230820;
    public static int bottom_sheet_behavior = 2131230725;
    public static int build_uuid = 2131230790;
    public static int capture_photo_title = 2131230793;
    public static int character_counter_pattern = 2131230726;
    public static int common_google_play_services_enable_button = 2131230733;
    public static int common_google_play_services_enable_text = 2131230734;
    public static int common_google_play_services_enable_title = 2131230735;
    public static int common_google_play_services_install_button = 2131230736;
    public static int common_google_play_services_install_text = 2131230737;
    public static int common_google_play_services_install_title = 2131230738;
    public static int common_google_play_services_notification_ticker = 2131230739;
    public static int common_google_play_services_unknown_issue = 2131230732;
    public static int common_google_play_services_unsupported_text = 2131230740;
    public static int common_google_play_services_update_button = 2131230741;
    public static int common_google_play_services_update_text = 2131230742;
    public static int common_google_play_services_update_title = 2131230743;
    public static int common_google_play_services_updating_text = 2131230744;
    public static int common_google_play_services_wear_update_text = 2131230745;
    public static int common_open_on_phone = 2131230746;
    public static int common_signin_button_text = 2131230747;
    public static int common_signin_button_text_long = 2131230748;
    /**
     * configure_perm_label (2131230914) has a lower id than configure_perm_description
     * (2131230915), the opposite of their listing order.
     */
    public static int configure_perm_description = 2131230915;
    public static int configure_perm_label = 2131230914;
    /**
     * The three connect_tun ids 2131231058 to 2131231060 sit between error_duplicate_tun_name
     * (2131231057) and new_tun_input_name (2131231061), so the tunnel creation strings form one
     * numeric run that spans several prefixes.
     */
    public static int connect_tun_connecting_to = 2131231060;
    public static int connect_tun_read_only = 2131231058;
    public static int connect_tun_requires_cert = 2131231059;
    public static int delete_vpn_confirmation_message = 2131230917;
    public static int delete_vpn_confirmation_title = 2131230916;
    /**
     * The field named empty holds 2131230908, an ordinary non-zero id like every other field here.
     * It falls between sf__dev_support_title (2131230907) and advance_prefs_sendstats_title
     * (2131230909).
     */
    public static int empty = 2131230908;
    public static int empty_value_error = 2131230819;
    public static int enable_network_configure = 2131230921;
    public static int enable_network_detail = 2131230920;
    public static int enable_network_later = 2131230922;
    public static int enable_network_title = 2131230919;
    public static int endpoint_broadcast_title = 2131230930;
    public static int endpoint_cloud_ems_title = 2131230948;
    public static int endpoint_default_gateway_title = 2131230929;
    public static int endpoint_disable = 2131230954;
    public static int endpoint_enable = 2131230953;
    public static int endpoint_enter_host_port = 2131230946;
    public static int endpoint_enter_invitation_code = 2131230950;
    public static int endpoint_enter_reg_key = 2131230955;
    public static int endpoint_error_device_blocked = 2131230940;
    public static int endpoint_error_licence_limit = 2131230941;
    public static int endpoint_error_register = 2131230943;
    public static int endpoint_error_wrong_pass = 2131230942;
    public static int endpoint_finished_register = 2131230938;
    public static int endpoint_gateway_title = 2131230947;
    public static int endpoint_invitation_code = 2131230949;
    public static int endpoint_monitored_by = 2131230933;
    public static int endpoint_online_prefix = 2131230935;
    public static int endpoint_online_status = 2131230934;
    public static int endpoint_preferred_host_name = 2131230927;
    public static int endpoint_preferred_host_port = 2131230928;
    public static int endpoint_preferred_host_title = 2131230926;
    public static int endpoint_prompt_label = 2131230951;
    public static int endpoint_register = 2131230945;
    public static int endpoint_register_button = 2131230952;
    public static int endpoint_registered_status = 2131230932;
    public static int endpoint_searching_status = 2131230931;
    public static int endpoint_settings_title = 2131230923;
    /**
     * At 2131231225 this is the largest id in the class, one above endpoint_status_enable on the
     * next line. The smallest is zxing_app_name's 2131230720.
     */
    public static int endpoint_status_disable = 2131231225;
    public static int endpoint_status_enable = 2131231224;
    public static int endpoint_status_title = 2131230924;
    public static int endpoint_status_unregistered = 2131230925;
    public static int endpoint_success_register = 2131230944;
    public static int endpoint_successfully = 2131230939;
    public static int endpoint_unregister_confirm = 2131230937;
    public static int endpoint_unregister_title = 2131230936;
    public static int enter_manually_title = 2131230794;
    public static int enter_profile_title = 2131230795;
    public static int enter_username = 2131230805;
    public static int enter_username_photo = 2131230804;
    public static int enter_userphoto = 2131230806;
    /**
     * error_duplicate_tun_name (2131231057) comes numerically right after new_tun_select_type
     * (2131231056), which ends the new_tun run.
     */
    public static int error_duplicate_tun_name = 2131231057;
    /**
     * The four fingerprint fields take 2131230807 through 2131230810. password_description
     * (2131230811) and new_fingerprint_enrolled_description (2131230812) follow them, so the names
     * that share a prefix are not the only ones in this run.
     */
    public static int fingerprint_description = 2131230807;
    public static int fingerprint_hint = 2131230808;
    public static int fingerprint_not_recognized = 2131230809;
    public static int fingerprint_success = 2131230810;
    /**
     * The form fields run image_desc 2131230822, done 2131230823, save 2131230824, back
     * 2131230825. Numeric order and listing order differ.
     */
    public static int form_back = 2131230825;
    public static int form_done = 2131230823;
    public static int form_image_desc = 2131230822;
    public static int form_save = 2131230824;
    /**
     * The twenty-five alterel fields fill 2131230956 through 2131230980 without a gap. They are
     * listed between form_save and fortitelemetry_profile_title, apart from the rest of the
     * alphabetical order.
     */
    public static int alterel_about_menu_item = 2131230956;
    public static int alterel_add_tunnel_title = 2131230979;
    public static int alterel_android_revoked_connection = 2131230975;
    public static int alterel_android_settings_menu_item = 2131230968;
    public static int alterel_connection_error_message = 2131230977;
    public static int alterel_connection_error_title = 2131230976;
    public static int alterel_delete_yes_label = 2131230978;
    public static int alterel_documentation_menu_item = 2131230959;
    public static int alterel_home_menu_item = 2131230965;
    public static int alterel_install_alterel_menu_item = 2131230957;
    public static int alterel_install_fortitoken_menu_item = 2131230958;
    public static int alterel_please_login_title = 2131230980;
    public static int alterel_privacy_policy_menu_item = 2131230962;
    public static int alterel_quit_menu_item = 2131230970;
    public static int alterel_quitting_menu_item = 2131230971;
    public static int alterel_scan_barcode = 2131230969;
    public static int alterel_scan_barcode_disabled = 2131230972;
    public static int alterel_send_feedback_email_content = 2131230964;
    public static int alterel_send_feedback_email_menu_item = 2131230963;
    public static int alterel_serial_number_menu_item = 2131230961;
    public static int alterel_settings_menu_item = 2131230967;
    public static int alterel_terms_and_condition_menu_item = 2131230960;
    public static int alterel_user_revoked_connection = 2131230974;
    public static int alterel_wifi_menu_item = 2131230966;
    public static int alterel_wrong_user_or_password_message = 2131230973;
    /**
     * fortitelemetry_profile_title (2131230918) sits between delete_vpn_confirmation_message
     * (2131230917) and enable_network_title (2131230919).
     */
    public static int fortitelemetry_profile_title = 2131230918;
    public static int google_signin_title = 2131230796;
    public static int hint_user_email = 2131230799;
    public static int hint_user_name = 2131230800;
    public static int hint_user_phone_number = 2131230801;
    /**
     * importcert_wrong_password (2131230981) takes the id right after the last alterel field,
     * alterel_please_login_title (2131230980).
     */
    public static int importcert_wrong_password = 2131230981;
    /**
     * The seven inputtoken fields take 2131230982 through 2131230988, and the ipsec ids start at
     * 2131230989.
     */
    public static int inputtoken_choose_label = 2131230986;
    public static int inputtoken_ftm_push = 2131230988;
    public static int inputtoken_or_label = 2131230983;
    public static int inputtoken_pin_label = 2131230982;
    public static int inputtoken_token_label = 2131230984;
    public static int inputtoken_token_length = 2131230985;
    public static int inputtoken_use_pin_button = 2131230987;
    public static int io_error = 2131230821;
    public static int ipsec_could_not_establish_session_msg = 2131230991;
    public static int ipsec_could_not_flush_session_msg = 2131230992;
    public static int ipsec_could_not_run_dhcp_client_msg = 2131230990;
    public static int ipsec_could_not_update_status_msg = 2131230989;
    public static int ipsec_prefs_aggressive_summary = 2131231011;
    public static int ipsec_prefs_aggressive_title = 2131231010;
    public static int ipsec_prefs_auth_category_title = 2131231001;
    public static int ipsec_prefs_auth_summary = 2131231003;
    public static int ipsec_prefs_auth_title = 2131231002;
    public static int ipsec_prefs_certificate_summary = 2131231009;
    public static int ipsec_prefs_certificate_title = 2131231008;
    public static int ipsec_prefs_dns_addr_summary = 2131231046;
    public static int ipsec_prefs_dns_addr_title = 2131231045;
    public static int ipsec_prefs_go_back_summary = 2131231048;
    public static int ipsec_prefs_go_back_title = 2131231047;
    public static int ipsec_prefs_key_summary = 2131231005;
    public static int ipsec_prefs_key_title = 2131231004;
    public static int ipsec_prefs_local_id_summary = 2131231007;
    public static int ipsec_prefs_local_id_title = 2131231006;
    public static int ipsec_prefs_passwd_summary = 2131231042;
    public static int ipsec_prefs_passwd_title = 2131231041;
    public static int ipsec_prefs_ph1_screen_summary = 2131231013;
    public static int ipsec_prefs_ph1_screen_title = 2131231012;
    public static int ipsec_prefs_ph2_screen_summary = 2131231044;
    public static int ipsec_prefs_ph2_screen_title = 2131231043;
    /**
     * Each numbered phX alg group takes five consecutive ids in a fixed order: category title,
     * encryp title, encryp summary, authen title, authen summary. For example, group 1 is
     * 2131231014 to 2131231018 and group 2 is 2131231019 to 2131231023, so group n starts at
     * 2131231014 + 5 × (n − 1), which gives 2131231029 for group 4.
     */
    public static int ipsec_prefs_phX_alg_1_category_title = 2131231014;
    public static int ipsec_prefs_phX_alg_2_category_title = 2131231019;
    public static int ipsec_prefs_phX_alg_3_category_title = 2131231024;
    public static int ipsec_prefs_phX_alg_4_category_title = 2131231029;
    public static int ipsec_prefs_phX_alg_authen_1_summary = 2131231018;
    public static int ipsec_prefs_phX_alg_authen_1_title = 2131231017;
    public static int ipsec_prefs_phX_alg_authen_2_summary = 2131231023;
    public static int ipsec_prefs_phX_alg_authen_2_title = 2131231022;
    public static int ipsec_prefs_phX_alg_authen_3_summary = 2131231028;
    public static int ipsec_prefs_phX_alg_authen_3_title = 2131231027;
    public static int ipsec_prefs_phX_alg_authen_4_summary = 2131231033;
    public static int ipsec_prefs_phX_alg_authen_4_title = 2131231032;
    public static int ipsec_prefs_phX_alg_encryp_1_summary = 2131231016;
    public static int ipsec_prefs_phX_alg_encryp_1_title = 2131231015;
    public static int ipsec_prefs_phX_alg_encryp_2_summary = 2131231021;
    public static int ipsec_prefs_phX_alg_encryp_2_title = 2131231020;
    public static int ipsec_prefs_phX_alg_encryp_3_summary = 2131231026;
    public static int ipsec_prefs_phX_alg_encryp_3_title = 2131231025;
    public static int ipsec_prefs_phX_alg_encryp_4_summary = 2131231031;
    public static int ipsec_prefs_phX_alg_encryp_4_title = 2131231030;
    /**
     * ipsec_prefs_phX_dh_title (2131231034) follows the last phX alg group, which ends at
     * 2131231033, and comes before the xauth screen title at 2131231035.
     */
    public static int ipsec_prefs_phX_dh_title = 2131231034;
    public static int ipsec_prefs_screen_summary = 2131230994;
    public static int ipsec_prefs_screen_title = 2131230993;
    public static int ipsec_prefs_server_category_title = 2131230998;
    public static int ipsec_prefs_server_screen_summary = 2131230997;
    public static int ipsec_prefs_server_screen_title = 2131230996;
    public static int ipsec_prefs_server_summary = 2131231000;
    public static int ipsec_prefs_server_title = 2131230999;
    public static int ipsec_prefs_title_title = 2131230995;
    public static int ipsec_prefs_user_summary = 2131231040;
    public static int ipsec_prefs_user_title = 2131231039;
    public static int ipsec_prefs_xauth_screen_summary = 2131231036;
    public static int ipsec_prefs_xauth_screen_title = 2131231035;
    public static int ipsec_prefs_xauth_summary = 2131231038;
    public static int ipsec_prefs_xauth_title = 2131231037;
    public static int linkedin_signin_title = 2131230797;
    public static int new_fingerprint_enrolled_description = 2131230812;
    /**
     * The new_tun fields take 2131231049 through 2131231056 except new_tun_input_name, which sits
     * at 2131231061 after the three connect_tun ids.
     */
    public static int new_tun_create = 2131231054;
    public static int new_tun_enter_name = 2131231055;
    public static int new_tun_input_name = 2131231061;
    public static int new_tun_ipsec = 2131231053;
    public static int new_tun_select_type = 2131231056;
    public static int new_tun_ssl = 2131231052;
    public static int new_tun_title = 2131231049;
    public static int new_tun_vpn_name = 2131231050;
    public static int new_tun_vpn_type = 2131231051;
    public static int notification_bad_user_or_password_msg = 2131231089;
    public static int notification_challenge_input_needed_title = 2131230913;
    public static int notification_connected_title = 2131231065;
    public static int notification_connecting_title = 2131231064;
    public static int notification_could_not_ask_for_status_msg = 2131231081;
    public static int notification_could_not_close_proxy_msg = 2131231086;
    public static int notification_could_not_connect_daemon_msg = 2131231082;
    public static int notification_could_not_contact_fortiguard_dns_msg = 2131231088;
    public static int notification_could_not_disconnect_daemon_msg = 2131231083;
    public static int notification_could_not_establish_network_msg = 2131231076;
    public static int notification_could_not_install_server_certificate_msg = 2131231074;
    public static int notification_could_not_open_proxy_msg = 2131231085;
    public static int notification_could_not_perform_step_msg = 2131231075;
    public static int notification_could_not_pick_file_msg = 2131230828;
    public static int notification_could_not_prepare_network_msg = 2131231078;
    public static int notification_could_not_protect_network_msg = 2131231077;
    public static int notification_could_not_receive_message_msg = 2131231087;
    public static int notification_could_not_send_challenge_reply_msg = 2131230912;
    public static int notification_could_not_send_token_msg = 2131231084;
    public static int notification_could_not_setup_socket_msg = 2131231079;
    public static int notification_could_not_start_daemon_msg = 2131231080;
    public static int notification_disconnected_title = 2131231070;
    public static int notification_error_title = 2131231069;
    public static int notification_idle_title = 2131231063;
    public static int notification_input_token_again_title = 2131231072;
    public static int notification_input_token_failed_title = 2131231073;
    public static int notification_input_token_needed_title = 2131231071;
    public static int notification_license_failed_msg = 2131231090;
    public static int notification_need_restart_issue_35562 = 2131231092;
    public static int notification_no_title = 2131231062;
    public static int notification_please_pick_a_file = 2131230827;
    public static int notification_please_wait_message = 2131230826;
    public static int notification_prepare_failed_msg = 2131231091;
    public static int notification_webfilter_off_title = 2131231068;
    public static int notification_webfilter_on_title = 2131231067;
    public static int notification_webfilter_starting_title = 2131231066;
    public static int oauthRedirectURI = 2131230788;
    public static int oauth_display_type = 2131230785;
    /**
     * password (2131230813), password_description (2131230811) and
     * password_toggle_content_description (2131230727) share a prefix but have distant ids.
     */
    public static int password = 2131230813;
    public static int password_description = 2131230811;
    public static int password_toggle_content_description = 2131230727;
    public static int path_password_eye = 2131230728;
    public static int path_password_eye_mask_strike_through = 2131230729;
    public static int path_password_eye_mask_visible = 2131230730;
    public static int path_password_strike_through = 2131230731;
    /**
     * The eight permission fields take 2131230838 through 2131230845 and are followed numerically
     * by sf__generic_authentication_error_title at 2131230846.
     */
    public static int permission_camera = 2131230845;
    public static int permission_denied = 2131230838;
    public static int permission_files_access_storage = 2131230841;
    public static int permission_files_access_title = 2131230840;
    public static int permission_please_grant = 2131230839;
    public static int permission_send_email_title = 2131230842;
    public static int permission_user_profile_read = 2131230844;
    public static int permission_user_profile_title = 2131230843;
    public static int pick_photo_msg = 2131230803;
    /**
     * The eleven profile_prefs fields fill 2131231095 through 2131231105. toolbar_title
     * (2131231103) falls between check_servercertificate_summary (2131231102) and delete_vpn_title
     * (2131231104).
     */
    public static int profile_prefs_always_up_summary = 2131231098;
    public static int profile_prefs_always_up_title = 2131231097;
    public static int profile_prefs_auto_connect_summary = 2131231100;
    public static int profile_prefs_auto_connect_title = 2131231099;
    public static int profile_prefs_check_servercertificate_summary = 2131231102;
    public static int profile_prefs_check_servercertificate_title = 2131231101;
    public static int profile_prefs_delete_vpn_summary = 2131231105;
    public static int profile_prefs_delete_vpn_title = 2131231104;
    public static int profile_prefs_save_password_summary = 2131231096;
    public static int profile_prefs_save_password_title = 2131231095;
    public static int profile_prefs_toolbar_title = 2131231103;
    public static int remoteAccessConsumerKey = 2131230787;
    public static int right_side_menu_tap_new_add_vpn_text = 2131231136;
    /**
     * The five rta fields take 2131230829 through 2131230833, directly after
     * notification_could_not_pick_file (2131230828). The four update_linkedin_app fields follow at
     * 2131230834 to 2131230837.
     */
    public static int rta_string_later = 2131230833;
    public static int rta_string_message = 2131230830;
    public static int rta_string_reject = 2131230832;
    public static int rta_string_title = 2131230829;
    public static int rta_string_yes_rate = 2131230831;
    public static int salesforce_signin_title = 2131230798;
    public static int search_menu_title = 2131230770;
    public static int select_photo_title = 2131230792;
    public static int selectcert_remove_cert = 2131231108;
    public static int selectcert_select_new_cert = 2131231107;
    public static int selectcert_title = 2131231106;
    public static int servercert_accept_confirmation_message = 2131231109;
    public static int servercert_accept_confirmation_title = 2131231110;
    public static int servercert_accept_yes_label = 2131231111;
    public static int servercert_add_cert_label = 2131231113;
    public static int servercert_deny_label = 2131231112;
    public static int session_missing_pass = 2131231115;
    public static int session_missing_user = 2131231114;
    public static int settings_bad_IPv4_address_error = 2131231123;
    public static int settings_bad_IPv4_mask_error = 2131231124;
    public static int settings_bad_hostname_error = 2131231122;
    public static int settings_bad_port_error = 2131231121;
    public static int settings_error_head_message = 2131231116;
    public static int settings_error_tail_message = 2131231117;
    public static int settings_not_empty_error = 2131231118;
    public static int settings_not_integer_error = 2131231119;
    public static int settings_not_unsigned_error = 2131231120;
    public static int settings_server_hint = 2131231127;
    public static int settings_switch_off = 2131231126;
    public static int settings_switch_on = 2131231125;
    public static int sf__access_token_revoked = 2131230850;
    public static int sf__add_new_account = 2131230891;
    public static int sf__app_service_host_labels_description = 2131230895;
    public static int sf__app_service_hosts_description = 2131230894;
    public static int sf__auth_login_production = 2131230865;
    public static int sf__auth_login_sandbox = 2131230866;
    public static int sf__clear_cookies = 2131230861;
    public static int sf__custom_url_button = 2131230867;
    public static int sf__dev_support_title = 2131230907;
    public static int sf__fingerprint_cancel = 2131230904;
    public static int sf__fingerprint_description = 2131230902;
    public static int sf__fingerprint_failed = 2131230906;
    public static int sf__fingerprint_hint = 2131230903;
    public static int sf__fingerprint_success = 2131230905;
    public static int sf__generic_authentication_error = 2131230847;
    public static int sf__generic_authentication_error_title = 2131230846;
    public static int sf__generic_error = 2131230848;
    public static int sf__idp_account_selector = 2131230893;
    public static int sf__idp_app_url_scheme_description = 2131230901;
    public static int sf__invalid_server_url = 2131230849;
    public static int sf__jwt_authentication_error = 2131230852;
    public static int sf__launch_idp = 2131230863;
    public static int sf__login_title = 2131230859;
    public static int sf__manage_space_confirmation = 2131230890;
    public static int sf__managed_app_callback_url_description = 2131230897;
    public static int sf__managed_app_cert_alias_description = 2131230899;
    public static int sf__managed_app_error = 2131230851;
    public static int sf__managed_app_oauth_id_description = 2131230896;
    public static int sf__only_show_authorized_hosts_description = 2131230900;
    /**
     * The sf__passcode fields occupy 2131230875 through 2131230889, with create_title (2131230875)
     * lowest and logout_no (2131230889) highest. manage_space_confirmation continues the run at
     * 2131230890.
     */
    public static int sf__passcode_change_instructions = 2131230877;
    public static int sf__passcode_confirm_instructions = 2131230879;
    public static int sf__passcode_confirm_title = 2131230878;
    public static int sf__passcode_create_instructions = 2131230876;
    public static int sf__passcode_create_title = 2131230875;
    public static int sf__passcode_enter_instructions = 2131230881;
    public static int sf__passcode_enter_title = 2131230880;
    public static int sf__passcode_final = 2131230884;
    public static int sf__passcode_forgot_string = 2131230886;
    public static int sf__passcode_logout_confirmation = 2131230887;
    public static int sf__passcode_logout_no = 2131230889;
    public static int sf__passcode_logout_yes = 2131230888;
    public static int sf__passcode_min_length = 2131230885;
    public static int sf__passcode_try_again = 2131230883;
    public static int sf__passcodes_dont_match = 2131230882;
    public static int sf__pick_server = 2131230860;
    public static int sf__reload = 2131230862;
    public static int sf__require_cert_auth_description = 2131230898;
    public static int sf__server_picker_title = 2131230864;
    public static int sf__server_url_add_title = 2131230869;
    public static int sf__server_url_default_apply = 2131230873;
    public static int sf__server_url_default_cancel = 2131230872;
    public static int sf__server_url_default_custom_label = 2131230870;
    public static int sf__server_url_default_custom_url = 2131230871;
    public static int sf__server_url_edit_title = 2131230868;
    public static int sf__server_url_reset = 2131230874;
    public static int sf__ssl_error = 2131230853;
    public static int sf__ssl_expired = 2131230854;
    public static int sf__ssl_id_mismatch = 2131230855;
    public static int sf__ssl_not_yet_valid = 2131230856;
    public static int sf__ssl_unknown_error = 2131230858;
    public static int sf__ssl_untrusted = 2131230857;
    public static int sf__switch_account = 2131230892;
    /**
     * The eight side_menu fields take 2131231128 through 2131231135, and
     * right_side_menu_tap_new_add_vpn_text continues the run at 2131231136.
     */
    public static int side_menu_corp_tunnels_title = 2131231131;
    public static int side_menu_endpoint_disabled = 2131231132;
    public static int side_menu_endpoint_title = 2131231129;
    public static int side_menu_tunnels_title = 2131231130;
    public static int side_menu_webfilter_disabled_by_vpn = 2131231135;
    public static int side_menu_webfilter_protected = 2131231133;
    public static int side_menu_webfilter_title = 2131231128;
    public static int side_menu_webfilter_unprotected = 2131231134;
    public static int skip_title = 2131230802;
    /**
     * The thirteen splash fields take 2131231137 through 2131231149, beginning with
     * splash_welcome_title and ending with splash_install_fabric_agent.
     */
    public static int splash_continue_label = 2131231145;
    public static int splash_disable_label = 2131231148;
    public static int splash_dont_android_4_4 = 2131231142;
    public static int splash_dont_two_forticlients = 2131231143;
    public static int splash_dont_two_forticlients_legacy = 2131231144;
    public static int splash_explain_webfilter_message = 2131231140;
    public static int splash_install_fabric_agent = 2131231149;
    public static int splash_introduce_webfilter_message = 2131231138;
    public static int splash_not_now_label = 2131231147;
    public static int splash_setup_webfilter_message = 2131231139;
    public static int splash_tarball_error_message = 2131231141;
    public static int splash_welcome_title = 2131231137;
    public static int splash_yes_enable_label = 2131231146;
    /**
     * The fifteen ssl_prefs fields take 2131231150 through 2131231164. The twelve ssltunnel fields
     * below continue at 2131231165 through 2131231176.
     */
    public static int ssl_prefs_certificate_summary = 2131231162;
    public static int ssl_prefs_certificate_title = 2131231161;
    public static int ssl_prefs_passwd_summary = 2131231160;
    public static int ssl_prefs_passwd_title = 2131231159;
    public static int ssl_prefs_port_summary = 2131231156;
    public static int ssl_prefs_port_title = 2131231155;
    public static int ssl_prefs_screen_summary = 2131231151;
    public static int ssl_prefs_screen_title = 2131231150;
    public static int ssl_prefs_server_summary = 2131231154;
    public static int ssl_prefs_server_title = 2131231153;
    public static int ssl_prefs_servercertificate_summary = 2131231164;
    public static int ssl_prefs_servercertificate_title = 2131231163;
    public static int ssl_prefs_title_title = 2131231152;
    public static int ssl_prefs_user_summary = 2131231158;
    public static int ssl_prefs_user_title = 2131231157;
    public static int ssltunnel_certificatefaild = 2131231174;
    public static int ssltunnel_connlog_connerr_msg = 2131231166;
    public static int ssltunnel_connlog_connerr_title = 2131231165;
    public static int ssltunnel_connlog_connerrsrv_msg = 2131231168;
    public static int ssltunnel_connlog_connerrsrv_title = 2131231167;
    public static int ssltunnel_connlog_connerrssl_msg = 2131231170;
    public static int ssltunnel_connlog_connerrssl_title = 2131231169;
    public static int ssltunnel_credentialfaild = 2131231175;
    public static int ssltunnel_failconn2srv = 2131231171;
    public static int ssltunnel_setuptunnelfaild = 2131231173;
    public static int ssltunnel_sslconnfailed = 2131231172;
    public static int ssltunnel_too_many_routes = 2131231176;
    /**
     * The seven start_prefs fields take 2131231177 through 2131231183, and the tunnel fields start
     * right after at 2131231184.
     */
    public static int start_prefs_advanced_title = 2131231183;
    public static int start_prefs_autostart_summary = 2131231180;
    public static int start_prefs_autostart_title = 2131231179;
    public static int start_prefs_import_xml_config_summary = 2131231182;
    public static int start_prefs_import_xml_config_title = 2131231181;
    public static int start_prefs_screen_summary = 2131231178;
    public static int start_prefs_screen_title = 2131231177;
    public static int status_bar_notification_info_overflow = 2131230749;
    public static int title_scan_barcode = 2131230815;
    /**
     * The seven tunnel fields take 2131231184 through 2131231190, and the eight vpnstatus fields
     * continue at 2131231191 through 2131231198.
     */
    public static int tunnel_connect_label = 2131231185;
    public static int tunnel_last_session = 2131231189;
    public static int tunnel_login_default_message = 2131231184;
    public static int tunnel_login_login = 2131231188;
    public static int tunnel_reconnect_label = 2131231186;
    public static int tunnel_settings_label = 2131231187;
    public static int tunnel_this_vpn = 2131231190;
    public static int update_linkedin_app_cancel = 2131230837;
    public static int update_linkedin_app_download = 2131230836;
    public static int update_linkedin_app_message = 2131230835;
    public static int update_linkedin_app_title = 2131230834;
    public static int use_fingerprint_in_future = 2131230814;
    public static int user_profile_title = 2131230791;
    /**
     * v7_preference_off (2131230751) and v7_preference_on (2131230752) sit between app_name
     * (2131230750) and the first abc id (2131230753).
     */
    public static int v7_preference_off = 2131230751;
    public static int v7_preference_on = 2131230752;
    public static int vpnstatus_bytes_received = 2131231198;
    public static int vpnstatus_bytes_sent = 2131231197;
    public static int vpnstatus_connected = 2131231192;
    public static int vpnstatus_connected_to = 2131231191;
    public static int vpnstatus_disconnect = 2131231194;
    public static int vpnstatus_duration = 2131231193;
    public static int vpnstatus_local = 2131231195;
    public static int vpnstatus_remote = 2131231196;
    /**
     * The twenty-five webfilter fields fill 2131231199 through 2131231223. The only larger ids in
     * the class are the two endpoint_status fields at 2131231224 and 2131231225.
     */
    public static int webfilter_allow_all = 2131231206;
    public static int webfilter_blocking = 2131231211;
    public static int webfilter_blocking_all = 2131231212;
    public static int webfilter_blocking_month = 2131231223;
    public static int webfilter_blocking_today = 2131231221;
    public static int webfilter_blocking_week = 2131231222;
    public static int webfilter_clear_cache = 2131231213;
    public static int webfilter_deny_all = 2131231205;
    public static int webfilter_disabled_by_endpoint = 2131231216;
    public static int webfilter_disabled_by_vpn = 2131231219;
    public static int webfilter_disabled_when_on_net = 2131231217;
    public static int webfilter_managed_by_endpoint = 2131231214;
    public static int webfilter_managed_by_endpoint_unregistering = 2131231215;
    public static int webfilter_num_zero_violations = 2131231220;
    public static int webfilter_protected_by_fortigate = 2131231218;
    public static int webfilter_settings_profile_title = 2131231199;
    public static int webfilter_status_blocking = 2131231210;
    public static int webfilter_status_disable = 2131231208;
    public static int webfilter_status_enable = 2131231207;
    public static int webfilter_status_settings = 2131231209;
    public static int webfilter_status_title = 2131231200;
    public static int webfilter_status_title_locked = 2131231201;
    public static int webfilter_status_title_locked_by = 2131231202;
    public static int webfilter_switch_allow = 2131231203;
    public static int webfilter_switch_deny = 2131231204;
    /**
     * The four zxing fields hold the four smallest ids, 2131230720 through 2131230723. With
     * 2131231225 as the largest, the span covers 2131231225 − 2131230720 + 1 = 506 values, and the
     * class declares 506 fields. If two fields ever shared a value, both names would resolve to
     * the same resource.
     */
    public static int zxing_app_name = 2131230720;
    public static int zxing_button_ok = 2131230721;
    public static int zxing_msg_camera_framework_bug = 2131230722;
    public static int zxing_msg_default_status = 2131230723;
}
