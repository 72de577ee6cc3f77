/*
 * Holds the list, the tracked swiped row, the touch slop and the listener that the swipe gesture
 * code reads and updates. resetSwipedViews swipes back every open row except one.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Swipe state shared by the gesture and animation listeners of one RecyclerView.
 */
final class SwipeHelper {
    RecyclerView mRecyclerView;
    SwipeItemLayout swipeItem;
    int mTouchSlop;
    SwipeListener swipeListener;

    /**
     * Swipes back every swiped row of the list except exceptItem.
     */
    final void resetSwipedViews(final SwipeItemLayout exceptItem) {
        // Only the rows currently attached to the RecyclerView are visited; a null exceptItem
        // resets all of them.
        final int count = mRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = mRecyclerView.getChildAt(i);
            if (child instanceof SwipeItemLayout && child != exceptItem) {
                ((SwipeItemLayout) child).resetSwipe(true);
            }
        }
    }
}
