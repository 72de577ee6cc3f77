/*
 * Holds 142 public static int fields, one per name, and gives each a distinct number in a single
 * static initializer that runs once when the class is first initialized. Nothing in the class
 * reads or computes with the values; other code refers to a field by name. Because the fields are
 * static but not final, they are not compile-time constants: they cannot serve as case labels in a
 * switch, and any code can overwrite them. The values rise strictly in declaration order, from
 * 2130903040 for the first field to 2130903219 for the last.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed, and it has no instance fields or methods, so
 * every use goes through the static fields.
 */
public final class LayoutIds {
  /**
   * None of these fields has an initializer, so each holds the default 0 until the static block at
   * the end runs; the abc_ names take the unbroken run 2130903040 to 2130903065, twenty-six values
   * for twenty-six fields in the order declared.
   */
  public static int abc_action_bar_title_item;
  
  public static int abc_action_bar_up_container;
  
  public static int abc_action_menu_item_layout;
  
  public static int abc_action_menu_layout;
  
  public static int abc_action_mode_bar;
  
  public static int abc_action_mode_close_item_material;
  
  public static int abc_activity_chooser_view;
  
  public static int abc_activity_chooser_view_list_item;
  
  public static int abc_alert_dialog_button_bar_material;
  
  public static int abc_alert_dialog_material;
  
  public static int abc_alert_dialog_title_material;
  
  public static int abc_dialog_title_material;
  
  public static int abc_expanded_menu_layout;
  
  public static int abc_list_menu_item_checkbox;
  
  public static int abc_list_menu_item_icon;
  
  public static int abc_list_menu_item_layout;
  
  public static int abc_list_menu_item_radio;
  
  public static int abc_popup_menu_header_item_layout;
  
  public static int abc_popup_menu_item_layout;
  
  public static int abc_screen_content_include;
  
  public static int abc_screen_simple;
  
  public static int abc_screen_simple_overlay_action_mode;
  
  public static int abc_screen_toolbar;
  
  public static int abc_search_dropdown_item_icons_2line;
  
  public static int abc_search_view;
  
  public static int abc_select_dialog_material;
  
  /**
   * activity_empty gets 2130903067, two above abc_select_dialog_material, and container gets
   * 2130903075, eight above that, so unlike most neighbours neither follows the previous field by
   * exactly one.
   */
  public static int activity_empty;
  
  public static int container;
  
  /**
   * The fourteen design_ fields take 2130903076 to 2130903089 with no gaps, starting one after
   * container.
   */
  public static int design_bottom_navigation_item;
  
  public static int design_bottom_sheet_dialog;
  
  public static int design_layout_snackbar;
  
  public static int design_layout_snackbar_include;

  public static int design_layout_tab_icon;
  
  public static int design_layout_tab_text;

  public static int design_menu_item_action_area;
  
  public static int design_navigation_item;
  
  public static int design_navigation_item_header;
  
  public static int design_navigation_item_separator;
  
  public static int design_navigation_item_subheader;
  
  public static int design_navigation_menu;
  
  public static int design_navigation_menu_item;
  
  public static int design_text_input_password_icon;
  
  /**
   * The three dlg_ fields are not consecutive: 2130903090, 2130903093 and 2130903098, steps of
   * three and five. drag_item_recycler_view (2130903099) and empty (2130903100) then resume steps
   * of one.
   */
  public static int dlg_account_login;
  
  public static int dlg_input_password;
  
  public static int dlg_user_profile;
  
  public static int drag_item_recycler_view;
  
  public static int empty;
  
  /**
   * The thirty form_ fields take the unbroken run 2130903101 to 2130903130, with form_filler
   * lowest and form_stub_text_value2_value2 highest.
   */
  public static int form_filler;
  
  public static int form_item_button;
  
  public static int form_item_childpane;
  
  public static int form_item_default;
  
  public static int form_item_switch;
  
  public static int form_item_value1;
  
  public static int form_item_value2;
  
  public static int form_main;
  
  public static int form_main_toolbar;
  
  public static int form_section;
  
  public static int form_section_divider;
  
  public static int form_section_footer;
  
  public static int form_section_header;
  
  public static int form_section_separator;
  
  public static int form_section_title;
  
  public static int form_stub_accesory;
  
  public static int form_stub_image_footer;
  
  public static int form_stub_image_header;
  
  public static int form_stub_image_icon;
  
  public static int form_stub_image_title;
  
  public static int form_stub_switch;
  
  public static int form_stub_text_default_value1;
  
  public static int form_stub_text_default_value2;
  
  public static int form_stub_text_footer;
  
  public static int form_stub_text_header;
  
  public static int form_stub_text_title;
  
  public static int form_stub_text_value1_value1;
  
  public static int form_stub_text_value1_value2;
  
  public static int form_stub_text_value2_value1;
  
  public static int form_stub_text_value2_value2;
  
  /**
   * The seventeen md_ fields take 2130903151 to 2130903167; md_dialog_basic sits twenty-one above
   * form_stub_text_value2_value2, the largest single step in the class.
   */
  public static int md_dialog_basic;
  
  public static int md_dialog_custom;
  
  public static int md_dialog_input;
  
  public static int md_dialog_list;
  
  public static int md_dialog_progress;
  
  public static int md_dialog_progress_indeterminate;
  
  public static int md_dialog_progress_indeterminate_horizontal;
  
  public static int md_listitem;
  
  public static int md_listitem_multichoice;
  
  public static int md_listitem_singlechoice;
  
  public static int md_stub_actionbuttons;
  
  public static int md_stub_inputpref;
  
  public static int md_stub_progress;
  
  public static int md_stub_progress_indeterminate;
  
  public static int md_stub_progress_indeterminate_horizontal;
  
  public static int md_stub_titleframe;
  
  public static int md_stub_titleframe_lesspadding;
  
  /**
   * The fifteen notification_ fields take 2130903168 to 2130903182, starting directly after
   * md_stub_titleframe_lesspadding.
   */
  public static int notification_action;
  
  public static int notification_action_tombstone;
  
  public static int notification_media_action;
  
  public static int notification_media_cancel_action;
  
  public static int notification_template_big_media;
  
  public static int notification_template_big_media_custom;
  
  public static int notification_template_big_media_narrow;
  
  public static int notification_template_big_media_narrow_custom;
  
  public static int notification_template_custom_big;
  
  public static int notification_template_icon_group;
  
  public static int notification_template_lines_media;
  
  public static int notification_template_media;
  
  public static int notification_template_media_custom;
  
  public static int notification_template_part_chronometer;
  
  public static int notification_template_part_time;
  
  /**
   * The sixteen preference fields take 2130903186 to 2130903201; preference sits four above
   * notification_template_part_time.
   */
  public static int preference;
  
  public static int preference_category;
  
  public static int preference_category_material;
  
  public static int preference_dialog_edittext;
  
  public static int preference_dropdown;
  
  public static int preference_dropdown_material;
  
  public static int preference_information;
  
  public static int preference_information_material;
  
  public static int preference_list_fragment;
  
  public static int preference_material;
  
  public static int preference_recyclerview;
  
  public static int preference_widget_checkbox;
  
  public static int preference_widget_seekbar;
  
  public static int preference_widget_seekbar_material;
  
  public static int preference_widget_switch;
  
  public static int preference_widget_switch_compat;
  
  /**
   * The three select_dialog_ fields take 2130903203 to 2130903205, two above
   * preference_widget_switch_compat.
   */
  public static int select_dialog_item_material;
  
  public static int select_dialog_multichoice_material;
  
  public static int select_dialog_singlechoice_material;
  
  /**
   * The ten sf__ fields take 2130903206 to 2130903215, and the step of one carries on through
   * support_simple_spinner_dropdown_item, tooltip and both zxing_ fields.
   */
  public static int sf__account_switcher;
  
  public static int sf__custom_server_url;
  
  public static int sf__dev_info;
  
  public static int sf__fingerprint_dialog;
  
  public static int sf__idp_code_generator;
  
  public static int sf__login;
  
  public static int sf__manage_space;
  
  public static int sf__passcode;
  
  public static int sf__server_picker;
  
  public static int sf__server_picker_list;
  
  public static int support_simple_spinner_dropdown_item;
  
  public static int tooltip;
  
  /**
   * zxing_capture ends with the largest value, 2130903219. That is 179 above the smallest, so the
   * 142 fields spread over 180 possible values and leave 38 of them unassigned. It is also
   * 16580428 below Integer.MAX_VALUE, so every value here is positive and fits an int.
   */
  public static int zxing_barcode_scanner;
  
  public static int zxing_capture;
  
  static {
    // This block runs once, on the class's first initialization. The JVM starts that on the first
    // outside read or write of any field, so no outside reader sees the default 0. Assignments run
    // top to bottom in the same order as the declarations, and each field declared above gets
    // exactly one line here.
    abc_action_bar_title_item = 2130903040;
    abc_action_bar_up_container = 2130903041;
    abc_action_menu_item_layout = 2130903042;
    abc_action_menu_layout = 2130903043;
    abc_action_mode_bar = 2130903044;
    abc_action_mode_close_item_material = 2130903045;
    abc_activity_chooser_view = 2130903046;
    abc_activity_chooser_view_list_item = 2130903047;
    abc_alert_dialog_button_bar_material = 2130903048;
    abc_alert_dialog_material = 2130903049;
    abc_alert_dialog_title_material = 2130903050;
    abc_dialog_title_material = 2130903051;
    abc_expanded_menu_layout = 2130903052;
    abc_list_menu_item_checkbox = 2130903053;
    abc_list_menu_item_icon = 2130903054;
    abc_list_menu_item_layout = 2130903055;
    abc_list_menu_item_radio = 2130903056;
    abc_popup_menu_header_item_layout = 2130903057;
    abc_popup_menu_item_layout = 2130903058;
    abc_screen_content_include = 2130903059;
    abc_screen_simple = 2130903060;
    abc_screen_simple_overlay_action_mode = 2130903061;
    abc_screen_toolbar = 2130903062;
    abc_search_dropdown_item_icons_2line = 2130903063;
    abc_search_view = 2130903064;
    abc_select_dialog_material = 2130903065;
    // No code checks that the values are unique; that rests only on these literals. If an added or
    // edited line reused a number, for example 2130903067 a second time, two names would compare
    // equal.
    activity_empty = 2130903067;
    container = 2130903075;
    design_bottom_navigation_item = 2130903076;
    design_bottom_sheet_dialog = 2130903077;
    design_layout_snackbar = 2130903078;
    design_layout_snackbar_include = 2130903079;
    design_layout_tab_icon = 2130903080;
    design_layout_tab_text = 2130903081;
    design_menu_item_action_area = 2130903082;
    design_navigation_item = 2130903083;
    design_navigation_item_header = 2130903084;
    design_navigation_item_separator = 2130903085;
    design_navigation_item_subheader = 2130903086;
    design_navigation_menu = 2130903087;
    design_navigation_menu_item = 2130903088;
    design_text_input_password_icon = 2130903089;
    dlg_account_login = 2130903090;
    dlg_input_password = 2130903093;
    dlg_user_profile = 2130903098;
    drag_item_recycler_view = 2130903099;
    empty = 2130903100;
    form_filler = 2130903101;
    form_item_button = 2130903102;
    form_item_childpane = 2130903103;
    form_item_default = 2130903104;
    form_item_switch = 2130903105;
    form_item_value1 = 2130903106;
    form_item_value2 = 2130903107;
    form_main = 2130903108;
    form_main_toolbar = 2130903109;
    form_section = 2130903110;
    form_section_divider = 2130903111;
    form_section_footer = 2130903112;
    form_section_header = 2130903113;
    form_section_separator = 2130903114;
    form_section_title = 2130903115;
    form_stub_accesory = 2130903116;
    form_stub_image_footer = 2130903117;
    form_stub_image_header = 2130903118;
    form_stub_image_icon = 2130903119;
    form_stub_image_title = 2130903120;
    form_stub_switch = 2130903121;
    form_stub_text_default_value1 = 2130903122;
    form_stub_text_default_value2 = 2130903123;
    form_stub_text_footer = 2130903124;
    form_stub_text_header = 2130903125;
    form_stub_text_title = 2130903126;
    form_stub_text_value1_value1 = 2130903127;
    form_stub_text_value1_value2 = 2130903128;
    form_stub_text_value2_value1 = 2130903129;
    form_stub_text_value2_value2 = 2130903130;
    // Because every value here is larger than the one before, a reader can tell which group a
    // number falls in from the ranges alone: anything from 2130903151 to 2130903167 is one of the
    // md_ fields.
    md_dialog_basic = 2130903151;
    md_dialog_custom = 2130903152;
    md_dialog_input = 2130903153;
    md_dialog_list = 2130903154;
    md_dialog_progress = 2130903155;
    md_dialog_progress_indeterminate = 2130903156;
    md_dialog_progress_indeterminate_horizontal = 2130903157;
    md_listitem = 2130903158;
    md_listitem_multichoice = 2130903159;
    md_listitem_singlechoice = 2130903160;
    md_stub_actionbuttons = 2130903161;
    md_stub_inputpref = 2130903162;
    md_stub_progress = 2130903163;
    md_stub_progress_indeterminate = 2130903164;
    md_stub_progress_indeterminate_horizontal = 2130903165;
    md_stub_titleframe = 2130903166;
    md_stub_titleframe_lesspadding = 2130903167;
    notification_action = 2130903168;
    notification_action_tombstone = 2130903169;
    notification_media_action = 2130903170;
    notification_media_cancel_action = 2130903171;
    notification_template_big_media = 2130903172;
    notification_template_big_media_custom = 2130903173;
    notification_template_big_media_narrow = 2130903174;
    notification_template_big_media_narrow_custom = 2130903175;
    notification_template_custom_big = 2130903176;
    notification_template_icon_group = 2130903177;
    notification_template_lines_media = 2130903178;
    notification_template_media = 2130903179;
    notification_template_media_custom = 2130903180;
    notification_template_part_chronometer = 2130903181;
    notification_template_part_time = 2130903182;
    // These fields are not constant variables, so javac does not copy their values into other
    // classes. A changed literal here therefore reaches readers without recompiling them, which
    // would not happen with a static final int constant.
    preference = 2130903186;
    preference_category = 2130903187;
    preference_category_material = 2130903188;
    preference_dialog_edittext = 2130903189;
    preference_dropdown = 2130903190;
    preference_dropdown_material = 2130903191;
    preference_information = 2130903192;
    preference_information_material = 2130903193;
    preference_list_fragment = 2130903194;
    preference_material = 2130903195;
    preference_recyclerview = 2130903196;
    preference_widget_checkbox = 2130903197;
    preference_widget_seekbar = 2130903198;
    preference_widget_seekbar_material = 2130903199;
    preference_widget_switch = 2130903200;
    preference_widget_switch_compat = 2130903201;
    select_dialog_item_material = 2130903203;
    select_dialog_multichoice_material = 2130903204;
    select_dialog_singlechoice_material = 2130903205;
    sf__account_switcher = 2130903206;
    sf__custom_server_url = 2130903207;
    sf__dev_info = 2130903208;
    sf__fingerprint_dialog = 2130903209;
    sf__idp_code_generator = 2130903210;
    sf__login = 2130903211;
    sf__manage_space = 2130903212;
    sf__passcode = 2130903213;
    sf__server_picker = 2130903214;
    sf__server_picker_list = 2130903215;
    support_simple_spinner_dropdown_item = 2130903216;
    tooltip = 2130903217;
    zxing_barcode_scanner = 2130903218;
    // Last assignment. A field added to the class without a matching line here would stay 0 after
    // initialization, a value none of the 142 literals uses.
    zxing_capture = 2130903219;
  }
}
