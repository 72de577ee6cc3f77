/*
 * Shrinks a TextView's text until it fits the view's inner width within a line limit, never going
 * below a minimum size. create builds the helper, applies optional XML attributes and enables it.
 * Enabling registers a text watcher that calls autofit on each edit, plus a layout-change
 * listener. Disabling removes both and restores the raw size. autofit measures the displayed text
 * with a private paint, calls binarySearch only when the text overflows at the maximum size, and
 * clamps the result. The setters rerun autofit only when their value changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AutofitHelper {
	/**
	 * Size in pixels restored when fitting is disabled; setRawTextSize updates only this, never
	 * the mMaxTextSize ceiling set at construction.
	 */
	private float mRawTextSize;
	  
	public float mMinTextSize;
	
	public float mMaxTextSize;

	public TextView mTextView;
	
	/**
	 * Scratch paint for measuring; binarySearch keeps resizing it, so after a pass it holds the
	 * last size tried, not the chosen one.
	 */
	private TextPaint mTextPaint;
	
	private boolean mEnabled;
	
	/**
	 * 1 for a single-line transformation, the view's max lines on API 16 and up, otherwise -1.
	 */
	private int mMaxLines;
	
	public ArrayList mListeners;
	
	public boolean mIsAutofitting;
	
	public float mPrecision;
	  
	private TextWatcher mTextWatcher = new AutofitTextWatcher(this);

	  private View.OnLayoutChangeListener mLayoutChangeListener = new AutofitLayoutChangeListener(this);

  private AutofitHelper(TextView textView)
  {
    float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
    
    this.mTextView = textView;
    this.mTextPaint = new TextPaint();
    float textSize = this.mTextView.getTextSize();
    if (this.mRawTextSize != textSize)
      this.mRawTextSize = textSize;
    
    int maxLines = -1;
    TransformationMethod transformationMethod = this.mTextView.getTransformationMethod();
    if ((transformationMethod != null) && (transformationMethod instanceof SingleLineTransformationMethod))
    {
      maxLines = 1;
    }
    else if (Build.VERSION.SDK_INT >= 16)
    {
      maxLines = this.mTextView.getMaxLines();
    }
    this.mMaxLines = maxLines;
    // Default floor of 8 scaled pixels: a scaledDensity of 2.0 gives 16 px.
    this.mMinTextSize = (scaledDensity * 8.0F);
    this.mMaxTextSize = this.mRawTextSize;
    this.mPrecision = 0.5F;
  }
  
  /**
   * Halves [low, high] in pixels. It lowers high when the text needs too many lines or is wider
   * than targetWidth, and raises low when it fits. It returns low, which is the last size that
   * fitted or the starting low. With low 0, high 40, precision 0.5 and text that fits only below
   * 25, mids 20, 30, 25, 22.5, 23.75, 24.375 and 24.6875 move the bounds; the next mid meets a gap
   * of 0.3125, so 24.6875 is returned.
   */
  private static float binarySearch(CharSequence text, TextPaint paint, float targetWidth, int maxLines, float low, float high, float precision, DisplayMetrics displayMetrics)
  {
    while (true)
    {
      float mid = (low + high) / 2.0F;
      paint.setTextSize(TypedValue.applyDimension(0, mid, displayMetrics));
      StaticLayout layout;
      int lineCount;
      // A single line never wraps, so its count is fixed at 1 and measureText alone decides.
      if (maxLines != 1)
      {
        layout = new StaticLayout(text, paint, (int)targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        lineCount = layout.getLineCount();
      }
      else
      {
        layout = null;
        lineCount = 1;
      }
      if (lineCount > maxLines)
      {
        if (!(high - low < precision))
        {
          high = mid;
          continue;
        }
      }
      else
      {
        // Fewer lines than allowed means room to grow; this step raises low without checking the
        // gap against precision.
        if (lineCount < maxLines)
        {
          low = mid;
          continue;
        }
        float maxLineWidth = 0.0F;
        if (maxLines == 1)
        {
          maxLineWidth = paint.measureText(text, 0, text.length());
        }
        else
        {
          for (int line = 0; line < lineCount; line++)
          {
            if (layout.getLineWidth(line) > maxLineWidth)
              maxLineWidth = layout.getLineWidth(line);
          }
        }
        if (!(high - low < precision))
        {
          if (maxLineWidth > targetWidth)
          {
            high = mid;
            continue;
          }
          if (maxLineWidth < targetWidth)
          {
            low = mid;
            continue;
          }
          low = mid;
        }
      }
      return low;
    }
  }

  /**
   * mEnabled starts false, so with sizeToFit false setEnabled changes nothing and the view keeps
   * its size; the two setters may already have run autofit if their values changed.
   */
  public static AutofitHelper create(TextView textView, AttributeSet attrs, int defStyle)
  {
    boolean sizeToFit = true;
    AutofitHelper helper = new AutofitHelper(textView);
    
    if (attrs != null)
    {
      Context context = textView.getContext();
      int minTextSize = (int)helper.mMinTextSize;
      float precision = helper.mPrecision;
      TypedArray typedArray = context.obtainStyledAttributes(attrs, AutofitStyleable.AutofitTextView, defStyle, 0);
      sizeToFit = typedArray.getBoolean(AutofitStyleable.AutofitTextView_sizeToFit, true);
      minTextSize = typedArray.getDimensionPixelSize(AutofitStyleable.AutofitTextView_minTextSize, minTextSize);
      precision = typedArray.getFloat(AutofitStyleable.AutofitTextView_precision, precision);
      typedArray.recycle();
      helper.setMinTextSize(0, minTextSize);
      helper.setPrecision(precision);
    }
    helper.setEnabled(sizeToFit);
    return helper;
  }

  /**
   * autofit calls this only when a pass changed the view's size; while mListeners is null it
   * returns at once.
   */
  private void notifyListeners()
  {
    if (this.mListeners != null)
  {
	Iterator i=this.mListeners.iterator();
    while (i.hasNext())
    {
      // the listeners are only walked through, nothing is called on them
      i.next();
    }
      }
  }

  public final AutofitHelper setPrecision(float precision)
  {
    if (this.mPrecision != precision)
    {
      this.mPrecision = precision;
      autofit();
    }
    return this;
  }

  public final AutofitHelper setMaxLines(int maxLines)
  {
    if (this.mMaxLines != maxLines)
    {
      this.mMaxLines = maxLines;
      autofit();
    }
    return this;
  }

  /**
   * Converts through TypedValue with the view's display metrics, or the system's if there is no
   * context; unit 2 (sp) with size 8 and scaledDensity 2.0 gives 16 px.
   */
  public final AutofitHelper setMinTextSize(int unit, float size)
  {
    Context context = this.mTextView.getContext();
    Resources resources = Resources.getSystem();
    if (context != null)
      resources = context.getResources();
    float minTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
    if (minTextSize != this.mMinTextSize)
    {
      this.mMinTextSize = minTextSize;
      autofit();
    }
    return this;
  }

  /**
   * Each pass starts from mMaxTextSize, so text grows back when space returns; mIsAutofitting is
   * true only while the pass runs.
   */
  public final void autofit()
  {
    float oldTextSize = this.mTextView.getTextSize();
    this.mIsAutofitting = true;
    TextView textView = this.mTextView;
    TextPaint paint = this.mTextPaint;
    float minTextSize = this.mMinTextSize;

    float size = this.mMaxTextSize;
    int maxLines = this.mMaxLines;
    float precision = this.mPrecision;
    // A line limit of zero or less, or Integer.MAX_VALUE, skips fitting and leaves the size as is.
    if ((maxLines > 0) && (maxLines != Integer.MAX_VALUE))
    {
      // A width of zero or less, as before the first layout, skips the pass.
      int targetWidth = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
      if (targetWidth > 0)
      {
        CharSequence text = textView.getText();
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (transformationMethod != null)
          text = transformationMethod.getTransformation(text, textView);
        Context context = textView.getContext();
        Resources resources = Resources.getSystem();
        if (context != null)
          resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        paint.set(textView.getPaint());
        paint.setTextSize(size);
        // A single line is searched only if its full width overflows; otherwise a wrapped layout
        // at the maximum size is checked against maxLines.
        if ((maxLines == 1) && (paint.measureText(text, 0, text.length()) > targetWidth))
        {
          size = binarySearch(text, paint, targetWidth, maxLines, 0.0F, size, precision, displayMetrics);
        }
        else
        {
          float width = targetWidth;
          paint.setTextSize(TypedValue.applyDimension(0, size, displayMetrics));

          if (new StaticLayout(text, paint, (int)width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true).getLineCount() > maxLines)
            size = binarySearch(text, paint, targetWidth, maxLines, 0.0F, size, precision, displayMetrics);
        }
        // Clamped to the floor: a result of 10 px with a 16 px minimum sets 16 px even if the text
        // then overflows.
        textView.setTextSize(0, size < minTextSize ? minTextSize : size);
      }
    }
    this.mIsAutofitting = false;
    if (this.mTextView.getTextSize() != oldTextSize)
      notifyListeners();
  }

  public final void setRawTextSize(float size)
  {
    if (this.mRawTextSize != size)
      this.mRawTextSize = size;
  }

  /**
   * Enabling adds both listeners and fits at once; disabling removes them and puts mRawTextSize
   * back.
   */
  public final AutofitHelper setEnabled(boolean enabled)
  {
    if (this.mEnabled != enabled)
    {
      this.mEnabled = enabled;
      if (enabled)
      {
        this.mTextView.addTextChangedListener(this.mTextWatcher);
        this.mTextView.addOnLayoutChangeListener(this.mLayoutChangeListener);
        autofit();
      }
      else
      {
        this.mTextView.removeTextChangedListener(this.mTextWatcher);
        this.mTextView.removeOnLayoutChangeListener(this.mLayoutChangeListener);
        this.mTextView.setTextSize(0, this.mRawTextSize);
      }
    }
    return this;
  }
}
