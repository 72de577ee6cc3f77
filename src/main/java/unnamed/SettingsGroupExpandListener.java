/*
 * Keeps at most one settings group open: expanding a group collapses every other group in the
 * fragment's list, then marks the new group in expandedGroups.
 */
package unnamed;

import android.widget.ExpandableListView;

final class SettingsGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
  final WebFilterSettingsFragment settingsFragment;

  SettingsGroupExpandListener(WebFilterSettingsFragment fragment) {
    this.settingsFragment = fragment;
  }

  @Override
  public final void onGroupExpand(int groupPosition) {
    int i = 0;
    for (int length = WebFilterSettingsFragment.expandedGroups.length; i < length; i++) {
      if (i != groupPosition) {
        this.settingsFragment.listView.collapseGroup(i);
      }
    }
    WebFilterSettingsFragment.expandedGroups[groupPosition] = true;
  }
}
