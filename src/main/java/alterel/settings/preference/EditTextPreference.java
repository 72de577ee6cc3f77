/*
 * Support-library text-entry preference that shows the prefs_icon widget layout beside its row.
 * Each constructor calls super first and only then sets the widget layout, so any widget layout
 * named in the XML attributes is replaced.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LayoutIds2;

/**
 * Unlike the other preference wrappers here, this class is not final and can be extended.
 */
public class EditTextPreference extends android.support.v7.preference.EditTextPreference {

  public EditTextPreference(Context context) {
    super(context);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public EditTextPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }
}
