package android.support.graphics.drawable.animated;

public final class R {

    public static final class bool {
        public static int abc_action_bar_embed_tabs = 2131623936;
    }

    public static final class color {
        public static int notification_action_color_filter = 2131361822;
        public static int notification_icon_bg_color = 2131361823;
        public static int ripple_material_light = 2131361824;
        public static int secondary_text_default_material_light = 2131361825;
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131558449;
        public static int compat_button_inset_vertical_material = 2131558450;
        public static int compat_button_padding_horizontal_material = 2131558451;
        public static int compat_button_padding_vertical_material = 2131558452;
        public static int compat_control_corner_material = 2131558453;
        public static int notification_action_icon_size = 2131558454;
        public static int notification_action_text_size = 2131558455;
        public static int notification_big_circle_margin = 2131558456;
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
    }

    public static final class drawable {
        public static int notification_action_background = 2130837732;
        public static int notification_bg = 2130837733;
        public static int notification_bg_low = 2130837734;
        public static int notification_bg_low_normal = 2130837735;
        public static int notification_bg_low_pressed = 2130837736;
        public static int notification_bg_normal = 2130837737;
        public static int notification_bg_normal_pressed = 2130837738;
        public static int notification_icon_background = 2130837739;
        public static int notification_template_icon_bg = 2130837787;
        public static int notification_template_icon_low_bg = 2130837788;
        public static int notification_tile_bg = 2130837740;
        public static int notify_panel_notification_icon_bg = 2130837741;
    }

    public static final class id {
        public static int action_container = 2131427741;
        public static int action_divider = 2131427748;
        public static int action_image = 2131427742;
        public static int action_text = 2131427743;
        public static int actions = 2131427757;
        public static int async = 2131427418;
        public static int blocking = 2131427419;
        public static int chronometer = 2131427753;
        public static int forever = 2131427420;
        public static int icon = 2131427456;
        public static int icon_group = 2131427758;
        public static int info = 2131427754;
        public static int italic = 2131427421;
        public static int line1 = 2131427351;
        public static int line3 = 2131427352;
        public static int normal = 2131427374;
        public static int notification_background = 2131427756;
        public static int notification_main_column = 2131427750;
        public static int notification_main_column_container = 2131427749;
        public static int right_icon = 2131427755;
        public static int right_side = 2131427751;
        public static int tag_transition_group = 2131427353;
        public static int text = 2131427354;
        public static int text2 = 2131427355;
        public static int time = 2131427752;
        public static int title = 2131427356;
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131492871;
    }

    public static final class layout {
        public static int notification_action = 2130903168;
        public static int notification_action_tombstone = 2130903169;
        public static int notification_template_custom_big = 2130903176;
        public static int notification_template_icon_group = 2130903177;
        public static int notification_template_part_chronometer = 2130903181;
        public static int notification_template_part_time = 2130903182;
    }

    public static final class styleable {
        public static int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, R.attr.fontStyle, R.attr.font, R.attr.fontWeight};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_font = 4;
        public static int FontFamilyFont_fontStyle = 3;
        public static int FontFamilyFont_fontWeight = 5;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
    }

    public static final class attr {
        public static int font = 2130772118;
        public static int fontProviderAuthority = 2130772111;
        public static int fontProviderCerts = 2130772114;
        public static int fontProviderFetchStrategy = 2130772115;
        public static int fontProviderFetchTimeout = 2130772116;
        public static int fontProviderPackage = 2130772112;
        public static int fontProviderQuery = 2130772113;
        public static int fontStyle = 2130772117;
        public static int fontWeight = 2130772119;
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131230749;
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131296300;
        public static int TextAppearance_Compat_Notification_Info = 2131296301;
        public static int TextAppearance_Compat_Notification_Line2 = 2131296306;
        public static int TextAppearance_Compat_Notification_Time = 2131296302;
        public static int TextAppearance_Compat_Notification_Title = 2131296303;
        public static int Widget_Compat_NotificationActionContainer = 2131296304;
        public static int Widget_Compat_NotificationActionText = 2131296305;
    }

}
