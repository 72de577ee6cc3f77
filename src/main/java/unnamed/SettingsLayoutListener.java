/*
 * Removes the fragment's global layout listener from the root view's observer on the first layout
 * pass, so the callback runs once.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class SettingsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final WebFilterSettingsFragment settingsFragment;

  SettingsLayoutListener(WebFilterSettingsFragment fragment) {
    this.settingsFragment = fragment;
  }

  @Override
  public final void onGlobalLayout() {
    this.settingsFragment.rootView.getViewTreeObserver()
        .removeGlobalOnLayoutListener(this.settingsFragment.layoutListener);
  }
}
