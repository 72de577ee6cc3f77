/*
 * Preference that navigates forward to a screen named in its XML attributes. The constructors read
 * the targetFragmentType attribute in the urn:alterel:preference namespace, map it to a Screen
 * through FragmentNavigator.findByTag and keep the result. On click, that screen is stored on the
 * application instance as tunnelConfig before navigation starts, so the destination screen can
 * read it.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppConstants;
import unnamed.FragmentNavigator;
import unnamed.LayoutIds2;
import unnamed.Screen;
import unnamed.Screen2;

public final class GoForwPreference extends AbstractClickablePreference {

  /**
   * Null when the preference is built without attributes or when findByTag returns null; with a
   * null target, a click does nothing.
   */
  private Screen targetScreen;

  public GoForwPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs);
  }

  public GoForwPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs);
  }

  public GoForwPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initialize(attrs);
  }

  public GoForwPreference(Context context) {
    super(context, null);
    initialize(null);
  }

  private void initialize(AttributeSet attrs) {
    targetScreen = null != attrs ? FragmentNavigator.findByTag(
        attrs.getAttributeValue("urn:alterel:preference", "targetFragmentType")) : null;
    setWidgetLayoutResource(LayoutIds2.prefs_icon);
  }

  @Override
  public final void onClick() {
    // The advanced-settings target is reached through the PREFERENCES screen, and every other
    // non-null target through TUNNEL_SETTINGS; in both cases tunnelConfig is set before navigate
    // is called.
    if (targetScreen == Screen.PREFERENCE_ADVANCE_SETTINGS) {
      AppConstants.appInstance.tunnelConfig = targetScreen;
      Screen2.PREFERENCES.navigate(AppConstants.appInstance);
    } else if (targetScreen != null) {
      AppConstants.appInstance.tunnelConfig = targetScreen;
      Screen2.TUNNEL_SETTINGS.navigate(AppConstants.appInstance);
    }
  }
}
