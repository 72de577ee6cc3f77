/*
 * Expandable list adapter over CategoryTree.groups. Each group header shows the group name and an
 * expand arrow. The group's first child row holds allow-all and deny-all buttons, and each later
 * row holds one switch per category. groupStates caches whether a group is all allowed, none or
 * mixed: getGroupView refreshes it, getChildView reads it to grey the bulk buttons, and the
 * listeners update it. The bulk buttons are kept per group so WebfilterCheckedListener can change
 * them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public final class WebfilterExpandableAdapter extends BaseExpandableListAdapter
{
	private final CategoryGroup[] groups = CategoryTree.groups;
	/**
	 * These arrays are indexed by group position and sized once from the group array captured
	 * above.
	 */
	private final int[] groupStates = new int[groups.length];
	
	final Button[] allowButtons = new Button[groups.length];
	final Button[] denyButtons = new Button[groups.length];
	
	// The clear cache prompt is shown only once per adapter
	boolean promptClearCache = true;
	
	// Recomputes and stores whether all, none or some categories of a group are allowed
	final int updateGroupState(int groupPosition)
	{
		final CategoryGroup group = (CategoryGroup)getGroup(groupPosition);
		final WebFilterCategory[] categories = group.categories;

		int checkCount = 0;

		for (final WebFilterCategory cat : categories)
		{
			if (cat.isAllowed())
				checkCount ++;
		}

		// E.g. 3 of 3 allowed gives MODE_TWO, 0 of 3 gives MODE_THREE and 1 of 3 gives MODE_ONE;
		// an empty group matches the first test and counts as MODE_TWO.
		if (checkCount == group.categories.length)
			groupStates[groupPosition] = ModeConstants.MODE_TWO;
		else if (checkCount == 0)
			groupStates[groupPosition] = ModeConstants.MODE_THREE;
		else
			groupStates[groupPosition] = ModeConstants.MODE_ONE;
		
		return groupStates[groupPosition];
	}
	
	@Override public final Object getChild(final int groupPosition, final int childPosition)
	{
		// Takes the category index, not the list position, which is shifted by one for the button
		// row.
		return groups[groupPosition].categories[childPosition].name;
	}

	@Override public final long getChildId(final int groupPosition, final int childPosition)
	{
		return childPosition;
	}

	@Override public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final View convertView, final ViewGroup parent)
	{
		// Categories can only be changed while the settings are editable
		final boolean isEditable = ProfileRegistry.WEB_FILTER.isEditable();

		// A new row is inflated on every call; convertView is not reused.
		final View childView =  AppContext.layoutInflater.inflate(LayoutIds2.itm_webfilter_category, null);

		final TextView title = (TextView) childView.findViewById(ViewIds2.wf_settings_category_title);

		if (!AppContext.isTablet)
			title.setTextSize(14f);

		final Switch switchButt = (Switch) childView.findViewById(ViewIds2.wf_settings_category_switch);

		if (childPosition == 0)		// the first row holds the allow all / deny all buttons
		{
			//first manage the on/off switch...
			switchButt.setEnabled(false);
			switchButt.setVisibility(View.GONE);

			final View.OnClickListener allowAllListener;
			final View.OnClickListener denyAllListener;

			//then the allow/deny button
			final Button allowAllButton = (Button)childView.findViewById(ViewIds2.wf_settings_category_allow_all);
			allowButtons[groupPosition] = allowAllButton;
			allowAllListener = new AllowAllClickListener(groupPosition, allowAllButton);

			allowAllButton.setEnabled(isEditable);

			allowAllButton.setOnClickListener(allowAllListener);
			allowAllButton.setVisibility(View.VISIBLE);

			// Uses the state cached by the last updateGroupState call; an all-allowed group gets a
			// greyed allow button that cannot be clicked.
			if (groupStates[groupPosition] == ModeConstants.MODE_TWO)
			{
				allowAllButton.setClickable(false);
				allowAllButton.setBackgroundResource(DrawableRes2.disabled_allow_button);
			}


			final Button denyAllButton = (Button)childView.findViewById(ViewIds2.wf_settings_category_deny_all);
			denyButtons[groupPosition] = denyAllButton;
			denyAllListener = new DenyAllClickListener(groupPosition, denyAllButton);

			denyAllButton.setEnabled(isEditable);

			denyAllButton.setOnClickListener(denyAllListener);
			denyAllButton.setVisibility(View.VISIBLE);

			if (groupStates[groupPosition] == ModeConstants.MODE_THREE)
			{
				denyAllButton.setClickable(false);
				denyAllButton.setBackgroundResource(DrawableRes2.disabled_deny_button);
			}
		}
		else
		{
			// Row 1 shows category 0, so position 3 maps to category index 2.
			final int childIndex = childPosition-1;
			final WebFilterCategory checkedCategory = groups[groupPosition].categories[childIndex];
			// The listener is attached after setChecked, so setting the initial state does not
			// fire it.
			final WebfilterCheckedListener listen = new WebfilterCheckedListener(WebfilterExpandableAdapter.this, groupPosition, childIndex, checkedCategory);

			//set the webfilter category switch
			switchButt.setEnabled(isEditable);
			switchButt.setChecked(checkedCategory.isAllowed());
			switchButt.setOnCheckedChangeListener(listen);
			switchButt.setVisibility(View.VISIBLE);
			title.setText(getChild(groupPosition, childIndex).toString());
		}
		return childView;
	}


	@Override public final int getChildrenCount(final int groupPosition)
	{
		// One extra child for the bulk-button row, e.g. 4 categories give 5 children.
		return 1 + groups[groupPosition].categories.length;
	}

	@Override public final Object getGroup(final int groupPosition)
	{
		return groups[groupPosition];
	}

	@Override public final int getGroupCount()
	{
		return groups.length;
	}

	@Override public final long getGroupId(final int groupPosition)
	{
		return groupPosition;
	}

	@Override public final View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent)
	{
		final View groupView = AppContext.layoutInflater.inflate(LayoutIds2.itm_webfilter_group, null);		
		final TextView tv =  new TextView(AppContext.app);

		tv.setText(getGroup(groupPosition).toString());

		TextView title = (TextView)groupView.findViewById(ViewIds2.wf_settings_group_title);
		title.setText(((CategoryGroup)getGroup(groupPosition)).name);

		//here we set the icon for expanded or contracted states.
		final int state = updateGroupState(groupPosition);
		// The updateGroupState call just above refreshes groupStates for this group each time its
		// header is drawn, and getChildView reads that value.
		ImageView image = (ImageView)groupView.findViewById(ViewIds2.expandableIcon);

		int icon;
		if (isExpanded)
			icon = DrawableRes2.up_arrow;
		else 
			icon = DrawableRes2.down_arrow;

		image.setImageResource(icon);
		return groupView;
	}

	/**
	 * Positions serve as IDs, so they stay stable only while the category tree does not change.
	 */
	@Override public final boolean hasStableIds()
	{
		return true;
	}

	@Override public final boolean isChildSelectable(final int groupPosition, final int childPosition)
	{
		return true;
	}
}
