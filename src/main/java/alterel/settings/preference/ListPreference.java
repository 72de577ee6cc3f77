/*
 * Support-library list preference exposed under this package's name. Only the one- and
 * two-argument constructors set the prefs_icon widget layout. The constructors that take style
 * arguments keep whatever widget layout the superclass and the attributes provide.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LayoutIds2;

public final class ListPreference extends android.support.v7.preference.ListPreference {

  public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public ListPreference(Context context) {
    super(context);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }
}
