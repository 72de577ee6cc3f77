/*
 * Builds the web-filter status screen: a switch showing whether the current connection routes DNS,
 * and, when it does, a list with one row per category group that has block statistics and blocked
 * categories. Each row holds the group name, a violation count, a reporting period and a summary
 * from buildBlockedSummary. When settings cannot be edited, the title shows a locked message and
 * the settings section is hidden; tapping the settings section opens web-filter settings.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import alterel.endpoint.Endpoint;
import alterel.webfilter.WebFilter;

import java.util.ArrayList;
import java.util.List;

public final class WebFilterStatusFragment extends BaseFragment {
  private static final CategoryGroup[] GROUPS = CategoryTree.groups;

  private final CompoundButton.OnCheckedChangeListener toggleListener = new WebFilterToggleListener();
  private final View.OnClickListener settingsClickListener = new WebFilterSettingsClickListener();

  /**
   * Joins the names of categories whose isAllowed is false with commas after the blocking label;
   * if every category is blocked, the blocking-all label replaces the list, and if none is, the
   * result is empty. E.g. categories A, B, C with B and C blocked give the label plus B, C.
   */
  private static String buildBlockedSummary(CategoryGroup group) {
    StringBuilder allowedNames = new StringBuilder();
    int count = 0;
    WebFilterCategory[] categories = group.categories;
    for (WebFilterCategory category : categories) {
      if (!category.isAllowed()) {
        if (count > 0) {
          allowedNames.append(", ");
        }
        allowedNames.append(category.name);
        count++;
      }
    }
    String summary = allowedNames.toString();
    if (!TextUtils.isEmpty(summary)) {
      String prefix = AppContext.resources.getString(ResourceIds2.webfilter_blocking) + " ";
      String suffix = group.categories.length <= count ?
          AppContext.resources.getString(ResourceIds2.webfilter_blocking_all) : summary;
      return prefix + suffix;
    }
    return "";
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View statusView;
    // The filter counts as on when the current connection routes DNS; this sets the label, the
    // switch and whether the blocking list appears.
    boolean isEnabled = TunnelManager.getCurrentConnection().isDnsRouted();
    boolean isEditable = VpnConnection.canEditSettings();
    statusView = inflater.inflate(LayoutIds2.frag_webfilter_connected_status, container, false);
    
    if (!isEditable) {
      String lockedEndpointHost = null;
      if (AppContext.isTablet) {
        lockedEndpointHost = Endpoint.host(0);
      }
      TextView titleView = (TextView)statusView.findViewById(ViewIds2.wf_status_title);
      if (TextUtils.isEmpty(lockedEndpointHost)) {
        titleView.setText(ResourceIds2.webfilter_status_title_locked);
      } else {
        titleView.setText(AppContext.resources
            .getString(ResourceIds2.webfilter_status_title_locked_by) + " " + lockedEndpointHost);
      }
      // INVISIBLE hides the section but keeps its space in the layout.
      statusView.findViewById(ViewIds2.wf_status_setting_section).setVisibility(View.INVISIBLE);
    }

    View toggleSwitchContainer = statusView.findViewById(ViewIds2.wf_status_status_switch);
    TextView toggleLabel = toggleSwitchContainer.findViewById(ViewIds2.itm_settings_switch_title);
    Switch toggleSwitch = toggleSwitchContainer.findViewById(ViewIds2.itm_settings_switch);
    toggleLabel.setText(isEnabled ? 
        ResourceIds2.webfilter_status_enable : ResourceIds2.webfilter_status_disable);
    // A locked profile gets a switch that shows the state but cannot be toggled.
    toggleSwitch.setEnabled(isEditable);
    toggleSwitch.setChecked(isEnabled);
    // The listener is attached after setChecked, so setting the initial state neither opens the
    // dialog nor changes the filter.
    toggleSwitch.setOnCheckedChangeListener(toggleListener);

    if (isEnabled) {
      View blockingSection = statusView.findViewById(ViewIds2.wf_status_current_blocking_section);
      blockingSection.setVisibility(View.VISIBLE);

      ArrayList<BlockStatusRow> blockStatusRows = new ArrayList<>();
      for (CategoryGroup group : GROUPS) {
        // A group gets a row only if it is non-null, has statistics and yields a non-empty
        // summary.
        if (group != null) {
          BlockStatistics statistics = WebFilter.getGroupBlockedStatistics(group.groupId);
          if (statistics != null) {
            String summary = buildBlockedSummary(group);
            if (!TextUtils.isEmpty(summary)) {
              BlockStatusRow blockRow = new BlockStatusRow();
              blockRow.group = group.name;

              String violationCount = "";
              int c = statistics.count.intValue();
              // Zero uses its own string after the number instead of the plural resource; other
              // counts go through getQuantityString.
              if (c == 0) {
                int zeroViolationsId = ResourceIds2.webfilter_num_zero_violations;
                Resources res = AppContext.resources;
                violationCount = String.valueOf(c) + " " + res.getString(zeroViolationsId);
              } else {
                int violations = PluralIds.webfilter_num_violations;
                Resources resources = AppContext.resources;
                violationCount = resources.getQuantityString(violations, c, c);
              }

              blockRow.number = violationCount;
              String timeText = "";
              int periodType = statistics.periodType;
              // A period type matching none of the three leaves the time text empty.
              if (periodType == Frequency.daily) {
                timeText = AppContext.resources.getString(ResourceIds2.webfilter_blocking_today);
              } else if (periodType == Frequency.weekly) {
                timeText = AppContext.resources.getString(ResourceIds2.webfilter_blocking_week);
              } else if (periodType == Frequency.monthly) {
                timeText = AppContext.resources.getString(ResourceIds2.webfilter_blocking_month);
              }
              blockRow.time = timeText;
              blockRow.subCategories = summary;
              blockStatusRows.add(blockRow);
            }
          }
        }
      }
      WebFilterBlockAdapter blockingAdapter = new WebFilterBlockAdapter(blockStatusRows);

      ListView blockingListView = statusView.findViewById(ViewIds2.wf_status_blocking_list);
      blockingListView.setAdapter(blockingAdapter);

      float scaleFactor = AppContext.resources.getDisplayMetrics().density;
      // Each row gets 90dp converted to pixels with rounding; e.g. density 2.0 gives 180 px, so
      // three rows fix the list height at 540 px.
      int lineHeight = (int) ((90.0F * scaleFactor) + 0.5F);
      int totalHeight = blockingAdapter.getCount() * lineHeight;
      ViewGroup.LayoutParams params = blockingListView.getLayoutParams();
      params.height = totalHeight;
      blockingListView.setLayoutParams(params);
      blockingListView.requestLayout();
    }

    View settingsSection = statusView.findViewById(ViewIds2.wf_status_settings_section);
    settingsSection.setOnClickListener(settingsClickListener);
    return statusView;
  }
}
