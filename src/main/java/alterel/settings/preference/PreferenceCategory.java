/*
 * Support-library preference category exposed under this package's name so layouts can name it.
 * All four constructors forward to the superclass unchanged, and the class adds no behaviour of
 * its own.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

public final class PreferenceCategory extends android.support.v7.preference.PreferenceCategory {

  public PreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

  }

  public PreferenceCategory(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PreferenceCategory(Context context) {
    super(context);
  }

  public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
