/*
 * REVEAL leaves the side views in place as the swipe view moves; DRAG slides them along with it.
 */
package unnamed;

public final class SwipeStyle {
    public static final int STYLE_REVEAL = 1;
    public static final int STYLE_DRAG = 2;
    private static final int[] VALUES = {STYLE_REVEAL, STYLE_DRAG};
}
