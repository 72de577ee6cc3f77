/*
 * Layout listener that asks its AutofitHelper to refit only when the view's width changes.
 */
package unnamed;

import android.view.View;

/**
 * Refits when the view's width changes, since the fitting size depends on the width.
 */
final class AutofitLayoutChangeListener
  implements View.OnLayoutChangeListener
{
  final AutofitHelper mAutofitHelper;

  AutofitLayoutChangeListener(AutofitHelper autofitHelper)
  {
    this.mAutofitHelper = autofitHelper;
  }

  public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    // Compares widths only: a height-only change, say 300 px wide before and after, triggers no
    // refit.
    if (right - left != oldRight - oldLeft)
    {
      this.mAutofitHelper.autofit();
    }
  }
}
