/*
 * Base for preferences that act when tapped by overriding onClick. It adds no state or behaviour
 * and only forwards the four standard constructors to the support-library Preference, so
 * subclasses choose which of them also set a key or widget layout.
 */
package alterel.settings.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

public abstract class AbstractClickablePreference extends Preference {

  public AbstractClickablePreference(Context context) {
    super(context);
  }

  public AbstractClickablePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AbstractClickablePreference(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AbstractClickablePreference(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
