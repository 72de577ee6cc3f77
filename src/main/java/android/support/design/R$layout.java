/*
 * Holds the integer identifiers of layout resources as public static fields, so that code can
 * refer to a layout by field name instead of by a literal number. The class has no methods and
 * reads none of its own values, so everything depends on each number matching the entry it names
 * in the app's resource table. A field whose number disagrees with that table would make a lookup
 * find the wrong layout or none at all.
 */
package android.support.design;

/**
 * The fields are static but not final, so a value can be reassigned while the app runs, and every
 * later read sees the new number.
 */
public final class R$layout {
  /**
   * Every value in this class begins with 0x7f03, and down the list the numbers only ever go up.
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
   * The values jump here from 0x7f030019 to 0x7f030024, so the identifiers are not contiguous and
   * one cannot be worked out from its neighbour by adding an offset.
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
   * A second gap follows, from 0x7f030031 straight to 0x7f030080.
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
   * The numbers jump again to 0x7f0300a3, and then to 0x7f0300b0 two lines below; always read an
   * identifier from its field rather than from its position in this list.
   */
  public static int select_dialog_item_material = 0x7f0300a3;
  public static int select_dialog_multichoice_material = 0x7f0300a4;
  public static int select_dialog_singlechoice_material = 0x7f0300a5;
  public static int support_simple_spinner_dropdown_item = 0x7f0300b0;
  /**
   * This is the highest value in the class, 0x7f0300b1.
   */
  public static int tooltip = 0x7f0300b1;
}
