/*
 * Exposes the support-library check box preference under this package's name so that layouts can
 * refer to it. Every constructor passes its arguments straight to the superclass, and the final
 * class adds nothing.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

public final class CheckBoxPreference extends android.support.v7.preference.CheckBoxPreference {

  public CheckBoxPreference(Context context) {
    super(context);
  }

  public CheckBoxPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
