/*
 * Shows the web-filter category groups in an expandable list with at most one group open, keeping
 * the open group in the static expandedGroups array so it survives view rebuilds. When settings
 * cannot be edited, the title shows a locked message.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.TextView;

import alterel.endpoint.Endpoint;

public final class WebFilterSettingsFragment extends BaseFragment {
  /**
   * One flag per CategoryTree group, shared by every fragment instance and written only by the
   * group listeners.
   */
  public static final boolean[] expandedGroups = new boolean[CategoryTree.groups.length];

  View rootView;
  ExpandableListView listView;

  private final ExpandableListView.OnGroupCollapseListener collapseListener = new SettingsGroupCollapseListener();
  final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new SettingsLayoutListener(this);
  private final ExpandableListView.OnGroupExpandListener expandListener = new SettingsGroupExpandListener(this);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    TunnelManager.getCurrentConnection();
    boolean isEditable = VpnConnection.canEditSettings();
    rootView = inflater.inflate(LayoutIds2.frag_webfilter_settings, container, false);

    if (!isEditable) {
      String lockedEndpointHost = null;
      // Only on tablets is the endpoint host appended; an empty host falls back to the plain
      // locked title.
      if (AppContext.isTablet) {
        lockedEndpointHost = Endpoint.host(0);
      }
      TextView titleView = (TextView)rootView.findViewById(ViewIds2.wf_settings_title);
      if (TextUtils.isEmpty(lockedEndpointHost)) {
        titleView.setText(ResourceIds2.webfilter_status_title_locked);
      } else {
        titleView.setText(AppContext.resources
            .getString(ResourceIds2.webfilter_status_title_locked_by) + " " + lockedEndpointHost);
      }
    }

    listView = (ExpandableListView) rootView.findViewById(ViewIds2.wf_settings_list);
    // Null removes the default group indicator.
    listView.setGroupIndicator(null);
    listView.setAdapter(new WebfilterExpandableAdapter());

    rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    listView.setOnGroupCollapseListener(collapseListener);
    listView.setOnGroupExpandListener(expandListener);

    // The listeners are already attached, so each expandGroup here runs the expand listener, which
    // collapses the rest; if flags 1 and 3 were both set, group 3 ends up open.
    for (int i = 0; i < expandedGroups.length; i++) {
      if (expandedGroups[i]) {
        listView.expandGroup(i);
      }
    }

    return rootView;
  }
}
