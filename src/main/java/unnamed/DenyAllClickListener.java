/*
 * Click handler for a group's deny-all button: it marks every category of the group at groupIndex
 * in CategoryTree.groups as not allowed, shows the disabled deny background and then refreshes the
 * panes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

final class DenyAllClickListener implements View.OnClickListener
{
	private final int groupIndex;
	private final Button denyButton;
	
	public DenyAllClickListener(final int groupIndex, final Button denyButton)
	{
		this.groupIndex = groupIndex;
		this.denyButton = denyButton;
	}
	
	@Override public final void onClick(final View view)
	{
		CategoryGroup group = CategoryTree.groups[groupIndex];
		
		denyButton.setBackgroundResource(DrawableRes2.disabled_deny_button);
		
		for (final WebFilterCategory category : group.categories)
			category.setAllowed(false);

		FragmentNavigator.resetPanesIfIdle();
	}
}
