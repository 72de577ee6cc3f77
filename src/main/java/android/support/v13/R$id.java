/*
 * Holds view identifiers as static ints with the same values as the same-named fields in
 * android.support.transition.R$id. It adds media entries such as action0, cancel_action and
 * media_actions, and it lacks the transition and matrix tags. Six fields get their values only in
 * the static block.
 */
package android.support.v13;

public final class R$id
{
    /**
     * This field and the others without an initializer read 0 until the static block assigns them
     * during class initialization.
     */
    public static int action0;
    public static int action_container;
    public static int action_divider;
    public static int action_image;
    public static int action_text = 2131427743;
    public static int actions = 2131427757;
    public static int async = 2131427418;
    public static int blocking = 2131427419;
    public static int cancel_action = 2131427745;
    public static int chronometer = 2131427753;
    public static int end_padder = 2131427759;
    public static int forever = 2131427420;
    public static int icon = 2131427456;
    public static int icon_group = 2131427758;
    public static int info = 2131427754;
    public static int italic = 2131427421;
    public static int line1 = 2131427351;
    public static int line3 = 2131427352;
    public static int media_actions = 2131427747;
    public static int normal = 2131427374;
    public static int notification_background = 2131427756;
    public static int notification_main_column;
    public static int notification_main_column_container = 2131427749;
    public static int right_icon = 2131427755;
    public static int right_side = 2131427751;
    public static int status_bar_latest_event_content = 2131427746;
    public static int tag_transition_group = 2131427353;
    public static int text = 2131427354;
    public static int text2 = 2131427355;
    public static int time = 2131427752;
    public static int title = 2131427356;
    
    static {
        R$id.action_container = 2131427741;
        R$id.action_image = 2131427742;
        // action0 receives 2131427744, which places it between action_image (2131427742) and
        // cancel_action (2131427745).
        R$id.action0 = 2131427744;
        R$id.action_divider = 2131427748;
        // notification_main_column_container already holds this value from its initializer, so
        // this line writes it again.
        R$id.notification_main_column_container = 2131427749;
        R$id.notification_main_column = 2131427750;
    }
    
    public R$id() {
        super();
    }
}
