/*
 * Holds the integer identifiers of string resources as public static fields, so that code can look
 * up text by field name instead of by a literal number. The fields are grouped by name, and their
 * numbers do not follow the order in which they are listed.
 */
package android.support.design;

/**
 * The fields are not final, so a reassignment at runtime would change what every later read
 * returns.
 */
public final class R$string {
  /**
   * Every value in this class begins with 0x7f08.
   */
  public static int abc_action_bar_home_description = 0x7f080021;
  public static int abc_action_bar_up_description = 0x7f080022;
  public static int abc_action_menu_overflow_description = 0x7f080023;
  public static int abc_action_mode_done = 0x7f080024;
  public static int abc_activity_chooser_view_see_all = 0x7f080025;
  public static int abc_activitychooserview_choose_application = 0x7f080026;
  public static int abc_capital_off = 0x7f080027;
  public static int abc_capital_on = 0x7f080028;
  /**
   * The abc_font_family entries run from 0x7f080033 to 0x7f08003e, yet they are listed before the
   * abc_search entries, which start at 0x7f080029. Source order therefore says nothing about
   * numeric order.
   */
  public static int abc_font_family_body_1_material = 0x7f080033;
  public static int abc_font_family_body_2_material = 0x7f080034;
  public static int abc_font_family_button_material = 0x7f080035;
  public static int abc_font_family_caption_material = 0x7f080036;
  public static int abc_font_family_display_1_material = 0x7f080037;
  public static int abc_font_family_display_2_material = 0x7f080038;
  public static int abc_font_family_display_3_material = 0x7f080039;
  public static int abc_font_family_display_4_material = 0x7f08003a;
  public static int abc_font_family_headline_material = 0x7f08003b;
  public static int abc_font_family_menu_material = 0x7f08003c;
  public static int abc_font_family_subhead_material = 0x7f08003d;
  public static int abc_font_family_title_material = 0x7f08003e;
  public static int abc_search_hint = 0x7f080029;
  public static int abc_searchview_description_clear = 0x7f08002a;
  public static int abc_searchview_description_query = 0x7f08002b;
  public static int abc_searchview_description_search = 0x7f08002c;
  public static int abc_searchview_description_submit = 0x7f08002d;
  public static int abc_searchview_description_voice = 0x7f08002e;
  public static int abc_shareactionprovider_share_with = 0x7f08002f;
  public static int abc_shareactionprovider_share_with_application = 0x7f080030;
  public static int abc_toolbar_collapse_description = 0x7f080031;
  /**
   * Here the numbers drop back to 0x7f080004 and then climb by one per line through 0x7f08000b.
   */
  public static int appbar_scrolling_view_behavior = 0x7f080004;
  public static int bottom_sheet_behavior = 0x7f080005;
  public static int character_counter_pattern = 0x7f080006;
  public static int password_toggle_content_description = 0x7f080007;
  public static int path_password_eye = 0x7f080008;
  public static int path_password_eye_mask_strike_through = 0x7f080009;
  public static int path_password_eye_mask_visible = 0x7f08000a;
  public static int path_password_strike_through = 0x7f08000b;
  /**
   * This entry, at 0x7f080032, falls in the space between the share and font-family numbers.
   */
  public static int search_menu_title = 0x7f080032;
  /**
   * The last field, 0x7f08001d, is lower than every abc_ value above it.
   */
  public static int status_bar_notification_info_overflow = 0x7f08001d;
}
