/*
 * Maps view and value ID names to integers; most names concern notification parts, while async,
 * blocking, forever and italic occupy the contiguous values 0x7f0b005a to 0x7f0b005d.
 */
package android.support.compat;

/**
 * Every value is distinct within the class, so each name resolves to exactly one ID; entries are
 * listed by name, not by value.
 */
public final class R$id {
    public static int action_container = 0x7f0b019d;
    public static int action_divider = 0x7f0b01a4;
    public static int action_image = 0x7f0b019e;
    public static int action_text = 0x7f0b019f;
    public static int actions = 0x7f0b01ad;
    public static int async = 0x7f0b005a;
    public static int blocking = 0x7f0b005b;
    public static int chronometer = 0x7f0b01a9;
    public static int forever = 0x7f0b005c;
    public static int icon = 0x7f0b0080;
    public static int icon_group = 0x7f0b01ae;
    public static int info = 0x7f0b01aa;
    public static int italic = 0x7f0b005d;
    public static int line1 = 0x7f0b0017;
    public static int line3 = 0x7f0b0018;
    public static int normal = 0x7f0b002e;
    public static int notification_background = 0x7f0b01ac;
    public static int notification_main_column = 0x7f0b01a6;
    public static int notification_main_column_container = 0x7f0b01a5;
    public static int right_icon = 0x7f0b01ab;
    public static int right_side = 0x7f0b01a7;
    public static int tag_transition_group = 0x7f0b0019;
    public static int text = 0x7f0b001a;
    /**
     * text and text2 take the consecutive values 0x7f0b001a and 0x7f0b001b.
     */
    public static int text2 = 0x7f0b001b;
    public static int time = 0x7f0b01a8;
    public static int title = 0x7f0b001c;
}
