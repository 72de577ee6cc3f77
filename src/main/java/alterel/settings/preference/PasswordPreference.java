/*
 * Text-entry preference for a password whose stored value passes through AppContext.encryptor.
 * persistString encrypts the value before handing it to the superclass, and getPersistedString
 * decrypts what the superclass reads back, so the edit dialog and callers work with plain text.
 * The summary is always a fixed resource string, so the password itself never shows as the
 * summary.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppContext;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;

public final class PasswordPreference extends android.support.v7.preference.EditTextPreference {

  public PasswordPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public PasswordPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public PasswordPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  public PasswordPreference(Context context) {
    super(context);
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  @Override
  protected final String getPersistedString(String defaultReturnValue) {
    String result = super.getPersistedString(defaultReturnValue);
    // When nothing is stored, super returns defaultReturnValue, and that default is also passed
    // through decrypt before being returned.
    return AppContext.encryptor.decrypt(result);
  }

  @Override
  public final CharSequence getSummary() {
    return AppContext.resources.getString(ResourceIds2.ipsec_prefs_passwd_summary);
  }

  @Override
  protected final boolean persistString(String value) {
    return super.persistString(AppContext.encryptor.encrypt(value));
  }
}
