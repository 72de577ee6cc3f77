/*
 * Swipe states of an item: idle, dragging by finger, or animating, which blocks both dragging and
 * resetSwipe.
 */
package unnamed;

final class SwipeState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_DRAGGING = 2;
    public static final int STATE_ANIMATING = 3;
    private static final int[] VALUES = {STATE_IDLE, STATE_DRAGGING, STATE_ANIMATING};
}
