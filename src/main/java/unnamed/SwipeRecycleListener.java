/*
 * Ends an item animation: the item is marked idle, fully reset if it came back to offset 0, and
 * its holder is made recyclable again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SwipeRecycleListener extends AnimatorListenerAdapter {
    final SwipeItemLayout swipeItem;

    SwipeRecycleListener(final SwipeItemLayout swipeItem) {
        this.swipeItem = swipeItem;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {

        // Idle must be set first, since resetSwipe does nothing while the state is animating.
        this.swipeItem.swipeState = SwipeState.STATE_IDLE;
        if (this.swipeItem.swipeTranslationX == 0.0f) {
            this.swipeItem.resetSwipe(false);
        }
        if (this.swipeItem.mViewHolder != null) {
            this.swipeItem.mViewHolder.setIsRecyclable(true);
        }
    }
}
