/*
 * Builds the endpoint settings screen from the current Endpoint state. It shows a monitoring
 * switch, a list of registered hosts with their status, a gateway address list and a preferred
 * host row. Each list's height is set to its row count times a density-scaled row height, so the
 * ListView is sized for all its rows. The switch reports to EndpointToggleListener, and the
 * preferred host row, when editable, reports to EndpointClickListener.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import alterel.app.NativeEndpoint;
import alterel.endpoint.Endpoint;

public class EndpointSettingsFragment
        extends BaseFragment {
    /**
     * Compared case-insensitively against the start of each server serial number to choose between
     * the monitored and the plain online label and icon.
     */
    private final String emsSerialPrefix = "FCTEMS";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExtraRowList extraRows = new ExtraRowList();

        boolean cloudMonitoringEnabled = Endpoint.isEnabled();
        // Holds the result of isUnregisterDisabled; it is passed to every host row and, together
        // with the lock, restricts the switch.
        boolean removeEnabled = Endpoint.isUnregisterDisabled();
        boolean configurationLockEnabled = Endpoint.isLocked();
        boolean isEndpointCurrentlyRegistered = Endpoint.isRegistered();
        boolean isGatewayListPopulated = Endpoint.hasGatewayList();
        boolean isEmsListPopulated = Endpoint.hasEmsList();
        View rootView = inflater.inflate(LayoutIds2.frag_endpoint_settings, container, false);
        ListView registeredHostList = (ListView) rootView.findViewById(ViewIds2.ep_registered_host_list);
        View tv2 = rootView.findViewById(ViewIds2.ep_setting_switch);
        TextView settingSwitchTitle = (TextView) tv2.findViewById(ViewIds2.itm_settings_switch_title);
        Switch settingSwitch = (Switch) tv2.findViewById(ViewIds2.itm_settings_switch);
        settingSwitchTitle.setText(cloudMonitoringEnabled ? ResourceIds2.endpoint_enable : ResourceIds2.endpoint_disable);
        settingSwitch.setChecked(cloudMonitoringEnabled);
        settingSwitch.setOnCheckedChangeListener(this.checkedChangeListener);
        // With the lock or isUnregisterDisabled true, the switch is enabled only while monitoring
        // is off, so it can be turned on here but not back off.
        if (configurationLockEnabled || removeEnabled) {
            settingSwitch.setEnabled(!cloudMonitoringEnabled);
        }
        String emsList;
        String gatewayList;
        // Host rows are built only while monitoring is enabled; otherwise the whole status section
        // is removed from layout with GONE.
        if (cloudMonitoringEnabled) {
            gatewayList = AppContext.resources.getString(ResourceIds2.endpoint_registered_status) + ' ';
            String v4 = " " + AppContext.resources.getString(ResourceIds2.endpoint_online_prefix);
            String preferredHostListString = AppContext.resources.getString(ResourceIds2.endpoint_monitored_by) + " ";

            // Indexes run 1 then 0, so the host at index 1 is listed first; index 2 is used
            // separately for the preferred host below.
            for (int i = 1; i >= 0; --i) {
                String eachPreferredHost = Endpoint.host(i);
                String eachPreferredHostPort = Endpoint.port(i);
                String serverSN = Endpoint.sn(i);
                // A slot is listed only when both host and port are non-empty; a slot missing
                // either one produces no row at all.
                if (!TextUtils.isEmpty(eachPreferredHost) && !TextUtils.isEmpty(eachPreferredHostPort)) {
                    ExtraRow extraRow = new ExtraRow(eachPreferredHost, eachPreferredHostPort, removeEnabled);
                    // Label choice: endpoint disabled or native code not loaded gives an Ignored
                    // row without any network check; otherwise the native online check picks
                    // monitored, online or offline.
                    if (AppConstants.endpointDisabled || !NativeInitializer.loaded) {
                        extraRow.label = "Ignored " + eachPreferredHost;
                        extraRow.iconRes = DrawableRes2.ic_action_registeredoffline;
                    } else if (NativeEndpoint.isServerOnline(eachPreferredHost, eachPreferredHostPort)) {
                        // An online server with an empty serial gets no label or icon set here, so
                        // the row keeps whatever ExtraRow starts with.
                        if (!TextUtils.isEmpty(serverSN)) {
                            // Example: a serial that begins with the prefix in any letter case
                            // gets the monitored-by label and icon; any other non-empty serial
                            // gets the online label and icon.
                            if (serverSN.regionMatches(true, 0, emsSerialPrefix, 0, emsSerialPrefix.length())) {
                                extraRow.label = preferredHostListString + " " + eachPreferredHost;
                                extraRow.iconRes = DrawableRes2.ic_action_registeredmonitored;
                            } else {
                                extraRow.label = v4 + " " + eachPreferredHost;
                                extraRow.iconRes = DrawableRes2.ic_action_registeredonline;
                            }
                        }
                    } else {
                        extraRow.label = eachPreferredHost + " is offline";
                        extraRow.iconRes = DrawableRes2.ic_action_registeredoffline;
                    }

                    // The serial subtitle is added to every listed row that has a serial, whatever
                    // its status branch.
                    if (!TextUtils.isEmpty(serverSN)) {
                        extraRow.subtitle = "SN: " + serverSN;
                    }

                    extraRows.add(extraRow);
                }
            }

            // If no slot qualifies, one placeholder row with null host and port shows the
            // searching status, so the list is never empty while monitoring is on.
            if (extraRows.isEmpty()) {
                ExtraRow extraRow = new ExtraRow(null, null, true);
                extraRow.label = AppContext.resources.getString(ResourceIds2.endpoint_searching_status);
                extraRows.add(extraRow);
            }

            ExtraRowAdapter extraRowAdapter = new ExtraRowAdapter(extraRows);
            registeredHostList.setAdapter(extraRowAdapter);
            // Converts 62 dp to pixels with rounding: at density 2.0, 62*2.0+0.5 = 124.5 truncates
            // to 124 px, so three rows make the list 372 px tall.
            int registeredHostRowHeightPx = (int) (62.0F * AppContext.resources.getDisplayMetrics().density + 0.5F);
            int registeredHostListHeight = extraRowAdapter.getCount() * registeredHostRowHeightPx;
            ViewGroup.LayoutParams registeredHostListLayoutParams = registeredHostList.getLayoutParams();
            registeredHostListLayoutParams.height = registeredHostListHeight;
            registeredHostList.setLayoutParams(registeredHostListLayoutParams);
            registeredHostList.requestLayout();
        } else {
            rootView.findViewById(ViewIds2.ep_status_dynamic_hide_section).setVisibility(View.GONE);
        }

        // The gateway section is shown only when a gateway list exists; otherwise it is INVISIBLE,
        // which still reserves its space, unlike the GONE used for the status section.
        if (isGatewayListPopulated) {
            rootView.findViewById(ViewIds2.ep_gateway_dynamic_hide_section).setVisibility(View.VISIBLE);
            ListView gatewayListView = (ListView) rootView.findViewById(ViewIds2.ep_gateway_ip_list);
            DetailRowList gatewayRows = new DetailRowList();

            // Checks gateway slots 0 through 9 and keeps only non-empty addresses; each address is
            // both passed to the row and set as its subtitle.
            for (int i = 0; i <= 9; i++) {
                String gatewayIpAddress = Endpoint.getGatewayIpAddress(i);
                if (!TextUtils.isEmpty(gatewayIpAddress)) {
                    DetailRow detailRow = new DetailRow(gatewayIpAddress);
                    detailRow.subtitle = gatewayIpAddress;
                    gatewayRows.add(detailRow);
                }
            }

            DetailRowAdapter gatewayListAdapter = new DetailRowAdapter(gatewayRows);
            gatewayListView.setAdapter(gatewayListAdapter);
            // Same sizing as the host list with 32 dp rows: at density 1.5, 32*1.5+0.5 = 48.5
            // becomes 48 px per row.
            int gatewayRowHeightPx = (int) (32.0F * AppContext.resources.getDisplayMetrics().density + 0.5F);
            int gatewayListHeight = gatewayListAdapter.getCount() * gatewayRowHeightPx;
            ViewGroup.LayoutParams gatewayListLayoutParams = gatewayListView.getLayoutParams();
            gatewayListLayoutParams.height = gatewayListHeight;
            gatewayListView.setLayoutParams(gatewayListLayoutParams);
            gatewayListView.requestLayout();
        } else {
            rootView.findViewById(ViewIds2.ep_gateway_dynamic_hide_section).setVisibility(View.INVISIBLE);
        }

        if (isEmsListPopulated) {
            DetailRowList emsRows = new DetailRowList();

            for (int i = 0; i <= 9; i++) {
                emsList = Endpoint.getEmsIpAddress(i);
            }
        }

        int AEP;
        // AEP is 0 only when the configuration is unlocked and monitoring is off; any other
        // combination gives 1 and makes the preferred host read-only.
        if (!configurationLockEnabled && !cloudMonitoringEnabled) {
            AEP = 0;
        } else {
            AEP = 1;
        }

        View preferredHostSection = rootView.findViewById(ViewIds2.preferred_host_section);
        TextView preferredHostTitle = (TextView) rootView.findViewById(ViewIds2.ep_prefered_host_title_id);
        TextView preferredHostSubtitle = (TextView) rootView.findViewById(ViewIds2.preferred_host_subtitle);
        // The subtitle shows the host stored at index 2, which is separate from the two registered
        // slots listed above.
        emsList = Endpoint.host(2);
        preferredHostSubtitle.setText(emsList);
        // In the read-only state the title is greyed and the section disabled with no click
        // listener attached. In the editable state the title uses the content colour and a tap
        // opens the host dialog.
        if (AEP != 0) {
            preferredHostTitle.setTextColor(this.getResources().getColor(ColorResources.fcDarkGrey));
            preferredHostSection.setEnabled(false);
        } else {
            preferredHostTitle.setTextColor(this.getResources().getColor(ColorResources.fcContentText));
            preferredHostSection.setOnClickListener(this.clickListener);
        }

        return rootView;
    }

    /**
     * Both listeners are created once per fragment instance and reused each time the view is
     * rebuilt.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new EndpointToggleListener();

    private final View.OnClickListener clickListener = new EndpointClickListener();
}
