/*
 * Builds the side menu: a web filter section whose icon and text reflect the current connection
 * state, a user tunnel list, a corporate tunnel list and an add button. onCreateView reads the
 * connection and filter flags, fills the web filter section, looks up the list views and starts
 * TunnelListLoadTask with this fragment. updateTunnelLists then fills the lists, making a list
 * visible only when it has entries.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import alterel.webfilter.WebFilter;

public final class SideMenuFragment extends BaseFragment {
   private View userTunnelsHeading;
   private ListView userTunnelList;
   private View corpTunnelsHeading;
   private ListView corpTunnelList;
   private View addTunnelButton;
   private final View.OnClickListener webFilterClickListener = new WebFilterClickListener();
   private final View.OnClickListener addTunnelClickListener = new AddTunnelClickListener();

   // sizes the list to show all rows at 75dp each
   private static void setListHeight(ListView listView, int count) {
      // Converts dp to pixels per row, with rounding, before multiplying by the row count. At
      // density 2.0, 75 * 2 + 0.5 = 150.5, which truncates to 150, so 3 rows give 450 pixels.
      int height = (int)(AppContext.resources.getDisplayMetrics().density * 75.0F + 0.5F) * count;
      ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
      layoutParams.height = height;
      listView.setLayoutParams(layoutParams);
      listView.requestLayout();
   }

   final void updateTunnelLists(ProfileList2 userTunnels, ProfileList2 corpTunnels) {
      int selectedIndex;
      // An empty list is skipped entirely, so its heading and list keep whatever visibility they
      // already had.
      if (!userTunnels.isEmpty()) {
         // The selected item is looked up before the new adapter replaces the old one, so the
         // selection can be restored by its index in the new list; a negative index skips the
         // restore.
         selectedIndex = userTunnels.indexOfProfile((StoredVpnProfile)this.userTunnelList.getSelectedItem());
         SideMenuAdapter adapter = new SideMenuAdapter(userTunnels);
         this.userTunnelList.setAdapter(adapter);
         setListHeight(this.userTunnelList, adapter.getCount());
         // 0 is View.VISIBLE.
         this.userTunnelsHeading.setVisibility(0);
         this.userTunnelList.setVisibility(0);
         if (selectedIndex >= 0) {
            this.userTunnelList.setSelection(selectedIndex);
         }
      }

      if (!corpTunnels.isEmpty()) {
         selectedIndex = corpTunnels.indexOfProfile((StoredVpnProfile)this.corpTunnelList.getSelectedItem());
         SideMenuAdapter adapter = new SideMenuAdapter(corpTunnels);
         this.corpTunnelList.setAdapter(adapter);
         setListHeight(this.corpTunnelList, adapter.getCount());
         this.corpTunnelsHeading.setVisibility(0);
         this.corpTunnelList.setVisibility(0);
         if (selectedIndex >= 0) {
            this.corpTunnelList.setSelection(selectedIndex);
         }
      }

      // The add button is shown on every call, even when both lists are empty.
      this.addTunnelButton.setVisibility(0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // All state flags are read before inflating and are used below to choose the web filter
      // text.
      VpnConnection connection = TunnelManager.getCurrentConnection();
      boolean dnsRouted = connection.isDnsRouted();
      boolean disabledWhenOnNet = WebFilter.isDisabledWhenOnNet();
      boolean needsDnsServer = connection.needsDnsServer();
      boolean lockedWithoutWebFilter = VpnConnection.isLockedWithoutWebFilter();
      // Tablets get a separate layout, and both layouts must contain every view id looked up
      // below.
      View view = inflater.inflate(AppContext.isTablet ? LayoutIds2.frag_side_menu__tablet : LayoutIds2.frag_side_menu, container, false);
      View webFilterHeadingLayout = view.findViewById(ViewIds2.side_menu_wf_heading_layout);
      View webFilterSection = view.findViewById(ViewIds2.side_menu_wf_section);
      ImageView webFilterArrow = (ImageView)webFilterSection.findViewById(ViewIds2.side_menu_wf_section_arrow);
      // 8 is View.GONE. When the web filter is skipped, its heading and section are removed and no
      // click listener is attached.
      if (AppConstants.skipWebFilter) {
         webFilterHeadingLayout.setVisibility(8);
         webFilterSection.setVisibility(8);
      } else {
         // The arrow appears only on tablets, and only when the web filter profile is the default
         // one.
         if (AppContext.isTablet && ProfileRegistry.WEB_FILTER.isDefaultProfile()) {
            webFilterArrow.setVisibility(0);
         }

         webFilterSection.setOnClickListener(this.webFilterClickListener);
         StoredVpnProfile provider = ProfileRegistry.WEB_FILTER;
         ImageView webFilterIcon = (ImageView)webFilterSection.findViewById(ViewIds2.side_menu_wf_item_icon);
         TextView webFilterDetail = (TextView)webFilterSection.findViewById(ViewIds2.side_menu_wf_item_detail);
         if (provider.isDefaultProfile()) {
            // -1 is opaque white as an ARGB color int.
            webFilterSection.setBackgroundColor(-1);
         }

         // Only the first true flag sets the text, checked in this order: disabled on-net, needs
         // DNS server, locked, DNS routed. Only needsDnsServer and dnsRouted change the icon, and
         // only dnsRouted turns the text green. If no flag holds, the layout's default text stays.
         if (disabledWhenOnNet) {
            webFilterDetail.setText(ResourceIds2.webfilter_disabled_when_on_net);
         } else if (needsDnsServer) {
            webFilterIcon.setBackgroundResource(DrawableRes2.disabled_icon);
            webFilterDetail.setText(ResourceIds2.side_menu_webfilter_disabled_by_vpn);
         } else if (lockedWithoutWebFilter) {
            webFilterDetail.setText(ResourceIds2.webfilter_disabled_by_endpoint);
         } else if (dnsRouted) {
            webFilterIcon.setBackgroundResource(DrawableRes2.protected_icon);
            webFilterDetail.setTextColor(AppContext.resources.getColor(ColorResources.fcSmiTextGreen));
            webFilterDetail.setText(ResourceIds2.side_menu_webfilter_protected);
         }
      }

      this.userTunnelsHeading = view.findViewById(ViewIds2.side_menu_tunnels_heading_layout);
      this.userTunnelList = (ListView)view.findViewById(ViewIds2.side_menu_user_tunnel_list);
      this.corpTunnelsHeading = view.findViewById(ViewIds2.side_menu_corp_tunnels_heading_layout);
      this.corpTunnelList = (ListView)view.findViewById(ViewIds2.side_menu_corporate_tunnel_list);
      this.addTunnelButton = view.findViewById(ViewIds2.side_menu_add_tunnel);
      this.addTunnelButton.setOnClickListener(this.addTunnelClickListener);
      // Loading starts only after the list views are looked up, because updateTunnelLists uses
      // them.
      TunnelListLoadTask.load(this);
      return view;
   }
}
