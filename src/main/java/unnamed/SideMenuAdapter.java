/*
 * List adapter for the side menu of stored VPN profiles. Each row is inflated from a phone or
 * tablet layout and shows the profile's icon and title. The row is white when the profile is the
 * default and its text is green when the profile is active. Tapping the row hands the profile to
 * the controller through TunnelItemClickListener.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import alterel.main.main.MainActivity;

final class SideMenuAdapter extends BaseAdapter
{
	private final ProfileList2 tunnels;
	
	public SideMenuAdapter(final ProfileList2 tunnels)
	{
		this.tunnels = tunnels;
	}

	@Override public final boolean areAllItemsEnabled()
	{
		return true;
	}
	
	@Override public final int getCount()
	{
		return tunnels.size();
	}

	@Override public final Object getItem(final int position)
	{
		return tunnels.get(position);
	}

	@Override public final long getItemId(final int position)
	{
		// Positions double as IDs, so an item's ID changes whenever the list order changes.
		return position;
	}

	/**
	 * Returns null when the profile at position is null or no MainActivity is attached;
	 * convertView is not reused, so every call inflates a new row.
	 */
	@Override public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		View sideMenuItem = null;
		
		final StoredVpnProfile profileStorage = tunnels.get(position);
		
		if (profileStorage != null)
		{
			final MainActivity activity = (MainActivity) MainActivity.CONTROLLER.getActivity();
			
			if (activity != null)
			{
				final int layoutId = AppContext.isTablet ? LayoutIds2.itm_side_menu_item__tablet : LayoutIds2.itm_side_menu_item;
				sideMenuItem = AppContext.layoutInflater.inflate(layoutId, null, true);
				
				final ImageView sideMenuIcon = (ImageView) sideMenuItem.findViewById(ViewIds2.smi_icon);
				sideMenuIcon.setImageResource(profileStorage.getProfileKind());

				final TextView sideMenuDetail = (TextView) sideMenuItem.findViewById(ViewIds2.smi_detail);
				sideMenuDetail.setText(profileStorage.title);
				
				// On tablets the default profile also shows an arrow next to its white row.
				if (profileStorage.isDefaultProfile())
				{
					sideMenuItem.setBackgroundColor(Color.WHITE);
					
					if (AppContext.isTablet)
						((ImageView)sideMenuItem.findViewById(ViewIds2.smi_arrow)).setVisibility(View.VISIBLE);
				}

				if (profileStorage.isActiveProfile())
				{
					sideMenuDetail.setTextColor(AppContext.resources.getColor(ColorResources.fcSmiTextGreen));
				}

				sideMenuItem.setOnClickListener(new TunnelItemClickListener(profileStorage));
			}
		}
		
		return sideMenuItem;
	}
}
