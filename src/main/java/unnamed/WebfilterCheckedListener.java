/*
 * Reacts to a category switch in the web filter list. It stores the new allowed state and
 * re-enables the group's opposite bulk button. It then disables the allow-all or deny-all button
 * when the group has become all allowed or all denied. The first switch change on an adapter also
 * opens the clear-cache message.
 */
package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;

import alterel.main.main.MainActivity;

final class WebfilterCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final WebfilterExpandableAdapter adapter;
	final int groupIndex;
	final int childIndex;
	final WebFilterCategory category;
	
	WebfilterCheckedListener(final WebfilterExpandableAdapter adapter, final int groupIndex, final int childIndex, final WebFilterCategory category)
	{
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
		this.category = category;
	}
	
	@Override public final void onCheckedChanged(final CompoundButton button, final boolean isChecked)
	{
		WebFilterCategory category = this.category;
		
		category.setAllowed(isChecked); // update the model
		
		// Entries stay null until the group's first child row has been built, hence the null
		// checks below.
		final Button denyButton = adapter.denyButtons[groupIndex];
		final Button allowButton = adapter.allowButtons[groupIndex];
		
		if (isChecked)
		{
			if (null != denyButton)
			{
				denyButton.setClickable(true);
				denyButton.setBackgroundResource(DrawableRes2.deny_button);
			}
		}
		else
		{
			if (null != allowButton)
			{
				allowButton.setClickable(true);
				allowButton.setBackgroundResource(DrawableRes2.allow_button);
			}
		}
		
		// MODE_TWO means every category is allowed and MODE_THREE means none is; a mixed group
		// leaves both buttons usable.
		switch (adapter.updateGroupState(groupIndex))
		{
			case ModeConstants.MODE_TWO:
			{
				if (null != allowButton)
				{
					allowButton.setClickable(false);
					allowButton.setBackgroundResource(DrawableRes2.disabled_allow_button);
				}
				
				break;
			}
			
			case ModeConstants.MODE_THREE:
			{
				if (null != denyButton)
				{
					denyButton.setClickable(false);
					denyButton.setBackgroundResource(DrawableRes2.disabled_deny_button);
				}
				
				break;
			}
		}
		
		if (adapter.promptClearCache)
		{
			adapter.promptClearCache = false;
			
			MainActivity.CONTROLLER.openDialog(new MessageDialogFactory(ResourceIds2.webfilter_clear_cache));
		}
	}
}
