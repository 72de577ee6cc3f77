/*
 * Maps twenty dimension names (button insets and paddings, notification icon sizes, margins and
 * paddings) to integer resource identifiers. The class has no behaviour beyond its default
 * constructor.
 */
package android.support.transition;

public final class R$dimen
{
    public static int compat_button_inset_horizontal_material = 2131558449;
    public static int compat_button_inset_vertical_material = 2131558450;
    public static int compat_button_padding_horizontal_material = 2131558451;
    public static int compat_button_padding_vertical_material = 2131558452;
    public static int compat_control_corner_material = 2131558453;
    public static int notification_action_icon_size = 2131558454;
    public static int notification_action_text_size = 2131558455;
    public static int notification_big_circle_margin = 2131558456;
    /**
     * The identifiers are not in name order: this field and three other notification_ fields hold
     * 2131558445–2131558448, which is below the compat_ range that starts at 2131558449.
     */
    public static int notification_content_margin_start = 2131558446;
    public static int notification_large_icon_height = 2131558457;
    public static int notification_large_icon_width = 2131558458;
    public static int notification_main_column_padding_top = 2131558447;
    public static int notification_media_narrow_margin = 2131558448;
    public static int notification_right_icon_size = 2131558459;
    public static int notification_right_side_padding_top = 2131558445;
    public static int notification_small_icon_background_padding = 2131558460;
    public static int notification_small_icon_size_as_large = 2131558461;
    public static int notification_subtext_size = 2131558462;
    public static int notification_top_pad = 2131558463;
    public static int notification_top_pad_large_text = 2131558464;
    
    /**
     * Every field is static, so nothing in the class needs an instance.
     */
    public R$dimen() {
        super();
    }
}
