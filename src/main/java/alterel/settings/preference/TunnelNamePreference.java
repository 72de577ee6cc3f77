/*
 * Text-entry preference for the tunnel name that, on construction, stores itself as
 * FragmentNavigator.activePage.tunnelNamePreference so the active page can reach it. activePage
 * must already be set when this preference is inflated, and each new instance replaces the one
 * stored before.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FragmentNavigator;

public final class TunnelNamePreference extends android.support.v7.preference.EditTextPreference {

  public TunnelNamePreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    FragmentNavigator.activePage.tunnelNamePreference = this;
  }

  public TunnelNamePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    FragmentNavigator.activePage.tunnelNamePreference = this;
  }

  public TunnelNamePreference(Context context) {
    super(context);
    FragmentNavigator.activePage.tunnelNamePreference = this;
  }
}
