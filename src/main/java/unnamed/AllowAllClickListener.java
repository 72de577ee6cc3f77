/*
 * Click handler for a group's allow-all button: it marks every category of the group at groupIndex
 * in CategoryTree.groups as allowed, shows the disabled allow background and then refreshes the
 * panes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

final class AllowAllClickListener implements View.OnClickListener
{	
	private final int groupIndex;
	private final Button allowButton;
	
	public AllowAllClickListener(final int groupIndex, final Button allowButton)
	{
		this.groupIndex = groupIndex;
		this.allowButton = allowButton;
	}
	
	@Override public final void onClick(final View view)
	{
		CategoryGroup group = CategoryTree.groups[groupIndex];
		
		allowButton.setBackgroundResource(DrawableRes2.disabled_allow_button);
		
		for (final WebFilterCategory category : group.categories)
			category.setAllowed(true);

		FragmentNavigator.resetPanesIfIdle();
	}
}
