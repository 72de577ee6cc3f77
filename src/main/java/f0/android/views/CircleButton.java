/*
 * An ImageView drawn as a filled circle with a translucent ring that grows outward while the view
 * is pressed. init reads the colour and ring width from XML attributes, prepares two paints and an
 * ObjectAnimator bound to the animationProgress property. onSizeChanged derives the centre and
 * radii, onDraw paints ring and fill beneath the image, and setPressed swaps the fill colour and
 * animates the ring between 0 and ringWidth.
 */
package f0.android.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import unnamed.Styleable;

public class CircleButton extends ImageView
{
    public CircleButton(final Context context)
    {
        super(context);
        init(context, null/*attrs*/);
    }

    public CircleButton(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButton(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressWarnings("ResourceType")
    private void init(final Context context, final AttributeSet attrs)
    {
        setFocusable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);

        // Defaults
        int color = Color.BLACK;
        // The default is 4dp converted to pixels and truncated, for example 8 px at density 2.0,
        // and is kept when attrs is null or the attribute is absent.
        ringWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());

        // Obtain attributes
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CircleButton);
            color = a.getColor(Styleable.CircleButton_cb_color, Color.BLACK);
            ringWidth = (int)a.getDimension(Styleable.CircleButton_cb_pressedRingWidth, ringWidth);
            a.recycle();
        }

        setColor(color);
        ringPaint.setStrokeWidth(ringWidth);

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The property name must match the getAnimationProgress and setAnimationProgress pair that
        // ObjectAnimator drives; setPressed replaces the 0 to 0 range before each run.
        animator = ObjectAnimator.ofFloat(this, "animationProgress", 0f, 0f);
        animator.setDuration(shortAnimTime);
    }

    private int outerRadius;
    private int innerRadius;

    private int centerX;
    private int centerY;

    @SuppressWarnings("unused")
    public float getAnimationProgress()
    {
        return animationProgress;
    }

    @SuppressWarnings("unused")
    public void setAnimationProgress(float animationProgress)
    {
        this.animationProgress = animationProgress;
        // Invalidating on every animation frame redraws the ring at its new radius.
        invalidate();
    }

    private ObjectAnimator animator;
    private float animationProgress;

    private int color = Color.BLACK;
    private Paint fillPaint;

    private int ringWidth;
    private Paint ringPaint;

    public void setColor(int color)
    {
        this.color = color;
        // Each RGB channel is raised by 10 and capped at 255, and alpha is kept; for 0xFF336699
        // the pressed colour is 0xFF3D70A3.
        this.pressedColor = Color.argb(
            Math.min(0xff, Color.alpha(color)),
            Math.min(0xff, Color.red(color) + 0x0a),
            Math.min(0xff, Color.green(color) + 0x0a),
            Math.min(0xff, Color.blue(color) + 0x0a));

        fillPaint.setColor(this.color);
        ringPaint.setColor(this.color);
        // setAlpha must follow setColor, which also sets alpha; the ring is drawn at 0x4b of 255
        // whatever the colour's own alpha.
        ringPaint.setAlpha(0x4b);

        invalidate();
    }

    private int pressedColor;

    @Override
    protected void onDraw(final Canvas canvas)
    {
        // Ring first, then fill. With ringWidth 8 and outerRadius 50, innerRadius is 38, so at
        // rest the stroke spans 34 to 42 and is hidden under the fill of radius 42; fully pressed
        // its radius is 46 and it spans 42 to 50.
        canvas.drawCircle(centerX, centerY, innerRadius + animationProgress, ringPaint);
        canvas.drawCircle(centerX, centerY, outerRadius - ringWidth, fillPaint);
        // The image is drawn last, on top of both circles.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        centerX = width / 2;
        centerY = height / 2;
        // The smaller side keeps the circle inside a non-square view; 100 by 80 gives centre (50,
        // 40) and outerRadius 40.
        outerRadius = Math.min(width, height) / 2;
        innerRadius = outerRadius - ringWidth - ringWidth / 2;
    }

    @Override
    public void setPressed(final boolean pressed)
    {
        super.setPressed(pressed);
        if (fillPaint != null)
            fillPaint.setColor(pressed ? pressedColor : color);

        if (pressed)
        {
            // Animating from the current progress means a press during a release grows the ring
            // from where it is.
            animator.setFloatValues(animationProgress, ringWidth);
            animator.start();
        }
        else
        {
            // A release always animates from the full ringWidth down to 0, even if the press
            // animation had not finished.
            animator.setFloatValues(ringWidth, 0f);
            animator.start();
        }
    }
}
