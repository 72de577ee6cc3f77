/*
 * Completes an animated resetSwipe: when the slide back ends, the item returns to idle and drops
 * its swipe listener. Its holder was already released when the slide began.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SwipeResetListener extends AnimatorListenerAdapter {
    final SwipeItemLayout swipeItem;

    SwipeResetListener(final SwipeItemLayout swipeItem) {
        this.swipeItem = swipeItem;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {

        this.swipeItem.swipeState = SwipeState.STATE_IDLE;
        this.swipeItem.swipeListener = null;
    }
}
