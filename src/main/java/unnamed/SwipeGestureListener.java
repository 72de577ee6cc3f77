/*
 * Turns touch gestures into horizontal dragging of the owner's current swipeItem. onDown clears
 * the per-gesture swiped flag. onScroll decides once per gesture whether the motion is a
 * horizontal swipe and then adds each scroll step to the item's translation. onFling stores the
 * release velocity. Nothing happens unless the RecyclerView is idle and a swipeItem is set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    boolean swiped;
    final SwipeHelper owner;

    SwipeGestureListener(final SwipeHelper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(final MotionEvent e) {
        this.swiped = false;
        return true;
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        boolean swipeOngoing;
        boolean allowSwipe;
        // A fling also needs a direction other than SWIPE_NONE; returning true consumes the event.
        if (e1 != null && e2 != null && owner.swipeItem != null && owner.mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && owner.swipeItem.getSupportedSwipeDirection() != SwipeDirection.SWIPE_NONE) {
            allowSwipe = true;
        } else {
            allowSwipe = false;
        }
        if (allowSwipe) {
            owner.swipeItem.setFlingSpeed(velocityX);
            swipeOngoing = true;
        } else {
            swipeOngoing = false;
        }
        return swipeOngoing;
    }

    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        boolean swipeOngoing = false;
        if (e1 != null && e2 != null && owner.swipeItem != null && owner.mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            final float dx = Math.abs(e2.getX() - e1.getX());
            final float dy = Math.abs(e2.getY() - e1.getY());
            // Starts a swipe only for clearly horizontal motion. With mTouchSlop 8, dx must exceed
            // 16, and with dx 20, dy must stay under 10.
            if (!this.swiped && dx > (owner.mTouchSlop * 2) && 0.5f * dx > dy) {
                this.swiped = true;
                // Keeps the RecyclerView from intercepting the rest of the gesture, so the list
                // does not scroll while the item is dragged.
                owner.mRecyclerView.requestDisallowInterceptTouchEvent(true);
                SwipeItemLayout swipeItem = owner.swipeItem;
                SwipeListener swipeListener = owner.swipeListener;
                swipeItem.downTranslationX = swipeItem.swipeTranslationX;
                swipeItem.swipeListener = swipeListener;
            }
            if (this.swiped) {
                SwipeItemLayout swipeItem2 = owner.swipeItem;
                // distanceX is the previous x minus the current x, so it is negated: a finger
                // moving right by 12 px adds 12 to the translation.
                final float x = -distanceX;
                final RecyclerView.ViewHolder holder = owner.mRecyclerView.getChildViewHolder(owner.swipeItem);
                if (!swipeItem2.isAnimating()) {
                    swipeItem2.swipeState = SwipeState.STATE_DRAGGING;
                    if (!swipeItem2.swiped) {
                        swipeItem2.swiped = true;
                        swipeItem2.mViewHolder = holder;
                        // The holder stays out of recycling while the item is displaced, until
                        // resetSwipe or SwipeRecycleListener releases it.
                        swipeItem2.mViewHolder.setIsRecyclable(false);
                    }
                    swipeItem2.setSwipeTranslationX(swipeItem2.swipeTranslationX + x);
                }
            }
            swipeOngoing = this.swiped;
        }
        return swipeOngoing;
    }
}
