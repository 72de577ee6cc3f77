/*
 * Bit flags for swipe directions: SWIPE_BOTH is 1|2 = 3, and SWIPE_NONE is 4, a separate bit that
 * overlaps neither of the others.
 */
package unnamed;

public final class SwipeDirection {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;
    public static final int SWIPE_BOTH = SWIPE_LEFT | SWIPE_RIGHT ;
    public static final int SWIPE_NONE = 4;
    private static final int[] VALUES = {SWIPE_LEFT, SWIPE_RIGHT, SWIPE_BOTH, SWIPE_NONE};
}
