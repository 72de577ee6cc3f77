/*
 * Preference that navigates back when tapped: it asks StateResolver for the current state and
 * calls navigate on it with the application instance. It sets no key or widget layout, so those
 * come only from the XML attributes.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppConstants;
import unnamed.StateResolver;

public final class GoBackPreference extends AbstractClickablePreference {

  public GoBackPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GoBackPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GoBackPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public GoBackPreference(Context context) {
    super(context);
  }

  @Override
  public final void onClick() {
    StateResolver.resolveCurrentState().navigate(AppConstants.appInstance);
  }
}
