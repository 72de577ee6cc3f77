/*
 * Clears the shared expandedGroups flag when a settings group collapses, so the open state
 * persists.
 */
package unnamed;

import android.widget.ExpandableListView;

final class SettingsGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
  @Override
  public final void onGroupCollapse(int groupPosition) {
    WebFilterSettingsFragment.expandedGroups[groupPosition] = false;
  }
}
