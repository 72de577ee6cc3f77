/*
 * Holds view and tag identifiers as static int fields. Most get their value from an initializer;
 * five are assigned in the static block, which runs after all field initializers during class
 * initialization. None of the fields is final, so code that reads them gets the current value at
 * run time rather than a constant fixed when that code was compiled.
 */
package android.support.transition;

public final class R$id
{
    /**
     * This field and the others without an initializer hold the default 0 until the static block
     * below assigns them.
     */
    public static int action_container;
    public static int action_divider;
    public static int action_image;
    public static int action_text = 2131427743;
    public static int actions = 2131427757;
    public static int async = 2131427418;
    public static int blocking = 2131427419;
    public static int chronometer = 2131427753;
    public static int forever = 2131427420;
    public static int ghost_view = 2131427337;
    public static int icon = 2131427456;
    public static int icon_group = 2131427758;
    public static int info = 2131427754;
    public static int italic = 2131427421;
    public static int line1 = 2131427351;
    public static int line3 = 2131427352;
    public static int normal = 2131427374;
    public static int notification_background = 2131427756;
    public static int notification_main_column;
    public static int notification_main_column_container = 2131427749;
    public static int parent_matrix = 2131427338;
    public static int right_icon = 2131427755;
    public static int right_side = 2131427751;
    public static int save_image_matrix = 2131427339;
    public static int save_non_transition_alpha = 2131427340;
    public static int save_scale_type = 2131427341;
    public static int tag_transition_group = 2131427353;
    public static int text = 2131427354;
    public static int text2 = 2131427355;
    public static int time = 2131427752;
    public static int title = 2131427356;
    public static int transition_current_scene = 2131427342;
    public static int transition_layout_save = 2131427343;
    public static int transition_position = 2131427344;
    public static int transition_scene_layoutid_cache = 2131427345;
    public static int transition_transform = 2131427346;
    
    static {
        // These assignments run once, in order, when the class is initialized; none of them reads
        // another field, so their order does not affect the result.
        R$id.action_container = 2131427741;
        R$id.action_image = 2131427742;
        R$id.action_divider = 2131427748;
        // notification_main_column_container already holds 2131427749 from its initializer, so
        // this line writes the same value again.
        R$id.notification_main_column_container = 2131427749;
        R$id.notification_main_column = 2131427750;
    }
    
    public R$id() {
        super();
    }
}
