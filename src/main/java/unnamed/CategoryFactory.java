/*
 * Builds the categories and groups of the category tree. Each category's allow state is passed
 * through WebFilterSettings2, and each category's group id is registered with WebFilter as its
 * group is made.
 */
package unnamed;

import alterel.webfilter.WebFilter;

public final class CategoryFactory
{
	static WebFilterCategory createCategory(int id, String text, boolean allow)
	{
		// Settings may override the defaults.
		allow = WebFilterSettings2.isCategoryAllowed(id, allow);

		return new WebFilterCategory(text, id, allow);
	}

	static CategoryGroup createGroup(int id, String name, WebFilterCategory... elements)
	{
		CategoryGroup group = new CategoryGroup(id, name, elements);

		// Bind each category to its group.
		for (WebFilterCategory c : elements)
		{
			WebFilter.setGroupId(c.categoryId, id);
		}

		return group;
	}
}
