package alterel.settings.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import unnamed.LayoutRes2;

public final class RawPreference extends Preference {

  public RawPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setWidgetLayoutResource(LayoutRes2.prefs_icon);
  }

  public RawPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWidgetLayoutResource(LayoutRes2.prefs_icon);
  }

  public RawPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutRes2.prefs_icon);
  }

  public RawPreference(Context context) {
    super(context);
    setWidgetLayoutResource(LayoutRes2.prefs_icon);
  }
}
