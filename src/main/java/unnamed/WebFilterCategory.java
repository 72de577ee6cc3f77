/*
 * Names a category and exposes its allow state. That state is kept in WebFilter as a blocked flag
 * rather than in this object, so isAllowed reflects changes made elsewhere.
 */
package unnamed;

import alterel.webfilter.WebFilter;

public final class WebFilterCategory
{
	public WebFilterCategory(String label, int id, boolean allow)
	{
		name = label;
		categoryId = id;

		// Set initial state.
		setAllowed(WebFilterSettings2.isCategoryAllowed(categoryId, allow));
	}

	public final String name;
	public final int categoryId;

	public final boolean isAllowed()
	{
		return !WebFilter.isCategoryBlocked(categoryId);
	}

	public final void setAllowed(boolean allow)
	{
		WebFilter.setCategoryBlocked(categoryId, !allow);
	}
}
