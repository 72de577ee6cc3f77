/*
 * Runs when a swipe animation of one item ends. If the item is still marked swiped, the owner's
 * resetSwipedViews is called for it; when a swipe listener is set, the item's swiped direction is
 * read.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SwipeAnimatorListener extends AnimatorListenerAdapter {
    final SwipeHelper owner;
    final SwipeItemLayout item;

    SwipeAnimatorListener(final SwipeHelper owner, final SwipeItemLayout item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        if (item.swiped) {
            owner.resetSwipedViews(item);
        }
        if (owner.swipeListener != null) {
            item.getSwipedDirection();
        }
    }
}
