/*
 * Text-entry preference for a preshared key, stored through AppContext.encryptor in the same way
 * as the password preference: values are encrypted in persistString and decrypted in
 * getPersistedString. It has no four-argument constructor. Its summary is always the empty string,
 * so the key never appears in the list row.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppContext;
import unnamed.LayoutIds2;

public final class PresharedKeyPreference extends android.support.v7.preference.EditTextPreference {

  public PresharedKeyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public PresharedKeyPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public PresharedKeyPreference(Context context) {
    super(context);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  @Override
  protected final String getPersistedString(String defaultReturnValue) {
    String result = super.getPersistedString(defaultReturnValue);
    return AppContext.encryptor.decrypt(result);
  }

  @Override
  public final CharSequence getSummary() {
    return "";
  }

  @Override
  protected final boolean persistString(String value) {
    return super.persistString(AppContext.encryptor.encrypt(value));
  }
}
