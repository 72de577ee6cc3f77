/*
 * A list row whose swipe view slides horizontally over a left view and a right view, each found by
 * a resource ID read from layout attributes. setSwipeTranslationX is the one place that clamps the
 * offset and shows the side view being uncovered. Finger dragging calls it directly, and
 * animateSwipeTo drives it through an ObjectAnimator. swipeState moves between idle, dragging and
 * animating. resetSwipe returns the row to rest and releases its ViewHolder for recycling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public final class SwipeItemLayout extends RelativeLayout {
    private int supportedSwipeDirection = SwipeDirection.SWIPE_BOTH;
    private int swipeViewId;
    private View swipeView;
    private int leftViewId;
    private View leftView;
    private int rightViewId;
    private View rightView;
    private int swipeInStyle = SwipeStyle.STYLE_REVEAL;
    /**
     * Holder pinned as not recyclable while the row is displaced; resetSwipe sets it back to null.
     */
    RecyclerView.ViewHolder mViewHolder;
    SwipeListener swipeListener;
    int swipeState = SwipeState.STATE_IDLE;
    float swipeTranslationX;
    float downTranslationX;
    float flingSpeed;
    /**
     * True from the first drag step of a gesture until resetSwipe; resetSwipe does nothing while
     * it is false.
     */
    boolean swiped;

    public SwipeItemLayout(final Context context) {
        super(context);
    }

    public SwipeItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.loadAttributes(attrs);
    }

    public SwipeItemLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.loadAttributes(attrs);
    }

    private void loadAttributes(final AttributeSet attrs) {
        final TypedArray ta = this.getContext().obtainStyledAttributes(attrs, Styleable.ListSwipeItem);
        // Each ID is -1 when its attribute is absent.
        this.swipeViewId = ta.getResourceId(Styleable.ListSwipeItem_swipeViewId, -1);
        this.leftViewId = ta.getResourceId(Styleable.ListSwipeItem_leftViewId, -1);
        this.rightViewId = ta.getResourceId(Styleable.ListSwipeItem_rightViewId, -1);
        ta.recycle();
    }

    @Override
    public final void setTag(final Object tag) {
        super.setTag(tag);
        // Setting a tag resets a displaced row without animation, but leaves the row alone while
        // its holder is pinned.
        if (this.mViewHolder != null && this.mViewHolder.isRecyclable()) {
            this.resetSwipe(false);
        }
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        this.swipeView = this.findViewById(this.swipeViewId);
        this.leftView = this.findViewById(this.leftViewId);
        this.rightView = this.findViewById(this.rightViewId);
        if (this.leftView != null) {
            this.leftView.setVisibility(INVISIBLE);
        }
        if (this.rightView != null) {
            this.rightView.setVisibility(INVISIBLE);
        }
    }

    final void resetSwipe(final boolean animated) {
        // Ignored during an animation or when no swipe is recorded. With animated true, the row
        // slides back to 0 and SwipeResetListener later sets idle and clears the listener. The
        // fields below are cleared at once, while the slide is still running.
        if (!this.isAnimating() && this.swiped) {
            if (this.swipeTranslationX != 0.0f) {
                if (animated) {
                    animateSwipeTo(0.0f, new SwipeResetListener(this));
                } else {
                    this.setSwipeTranslationX(0.0f);
                    this.swipeState = SwipeState.STATE_IDLE;
                    this.swipeListener = null;
                }
            } else {
                this.swipeListener = null;
            }
            if (this.mViewHolder != null && !this.mViewHolder.isRecyclable()) {
                this.mViewHolder.setIsRecyclable(true);
            }
            this.mViewHolder = null;
            this.flingSpeed = 0.0f;
            this.downTranslationX = 0.0f;
            this.swiped = false;
        }
    }

    final void setFlingSpeed(final float speed) {
        this.flingSpeed = speed;
    }

    public final void setSupportedSwipeDirection(final int direction) {
        this.supportedSwipeDirection = direction;
    }

    public final void setSwipeInStyle(final int swipeStyle) {
        this.swipeInStyle = swipeStyle;
    }

    public final int getSupportedSwipeDirection() {
        return this.supportedSwipeDirection;
    }

    final void setSwipeListener(final SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    final boolean isAnimating() {
        return this.swipeState == SwipeState.STATE_ANIMATING;
    }

    final void animateSwipeTo(final float translationX, final Animator.AnimatorListener... listeners) {
        // Does nothing when the row is already at the target. The property name makes
        // ObjectAnimator call setSwipeTranslationX on every frame, so clamping and side-view
        // visibility apply during the 250 ms animation too.
        if (translationX != this.swipeTranslationX) {
            this.swipeState = SwipeState.STATE_ANIMATING;
            final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "SwipeTranslationX", new float[]{this.swipeTranslationX, translationX});
            animator.setDuration(250L);
            animator.setInterpolator(new DecelerateInterpolator());
            for (final Animator.AnimatorListener recycler : listeners) {
                if (recycler != null) {
                    animator.addListener(recycler);
                }
            }
            animator.start();
        }
    }

    final int getSwipedDirection() {
        // Reports a side only when idle with the swipe view exactly one width off. At width 1080,
        // -1080 gives SWIPE_LEFT, 1080 gives SWIPE_RIGHT and any other offset gives SWIPE_NONE.
        return (this.swipeState != SwipeState.STATE_IDLE) ? SwipeDirection.SWIPE_NONE : (this.swipeView.getTranslationX() == -this.getMeasuredWidth()) ? SwipeDirection.SWIPE_LEFT : ((this.swipeView.getTranslationX() == this.getMeasuredWidth()) ? SwipeDirection.SWIPE_RIGHT : SwipeDirection.SWIPE_NONE);
    }

    final void setSwipeTranslationX(final float translationX) {

        // Blocks motion toward an unsupported side: with SWIPE_LEFT, a value of 50 becomes 0, and
        // SWIPE_NONE always gives 0. SWIPE_BOTH (3) matches no test, so either sign passes.
        this.swipeTranslationX = (((this.supportedSwipeDirection == SwipeDirection.SWIPE_LEFT) && translationX > 0.0f) || ((this.supportedSwipeDirection == SwipeDirection.SWIPE_RIGHT) && translationX < 0.0f) || (this.supportedSwipeDirection == SwipeDirection.SWIPE_NONE)) ? 0.0f : translationX;
        // The value is then clamped to plus or minus the measured width, so -1500 becomes -1080 at
        // width 1080; before measurement the width is 0, so the result is 0.
        this.swipeTranslationX = Math.min(this.swipeTranslationX, this.getMeasuredWidth());
        this.swipeTranslationX = Math.max(this.swipeTranslationX, -this.getMeasuredWidth());
        this.swipeView.setTranslationX(this.swipeTranslationX);
        if (this.swipeTranslationX < 0.0f) {
            if (this.swipeInStyle == SwipeStyle.STYLE_DRAG) {
                // STYLE_DRAG moves the right view in step with the swipe view. At width 1080 and
                // offset -300 it sits at 780, against the swipe view's right edge.
                this.rightView.setTranslationX(this.getMeasuredWidth() + this.swipeTranslationX);
            }
            this.rightView.setVisibility(VISIBLE);
            this.leftView.setVisibility(INVISIBLE);
        } else if (this.swipeTranslationX > 0.0f) {
            if (this.swipeInStyle == SwipeStyle.STYLE_DRAG) {
                this.leftView.setTranslationX(-this.getMeasuredWidth() + this.swipeTranslationX);
            }
            this.leftView.setVisibility(VISIBLE);
            this.rightView.setVisibility(INVISIBLE);
        } else {
            this.rightView.setVisibility(INVISIBLE);
            this.leftView.setVisibility(INVISIBLE);
        }
    }
}
