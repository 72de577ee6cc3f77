/*
 * Caches category names by id from CategoryTree on first use. Ids outside 0–99 give an empty
 * string, and ids with no category give "Category N"; for example 10 gives "Category 10". A
 * category id of 100 or more would make the static fill throw.
 */
package unnamed;

import android.text.TextUtils;

public final class CategoryNames
{
	private static final String[] names = new String[100];

	public static String getCategoryName(int index)
	{
		String name = null;

		if (0 <= index && index < 100)
		{
			name = names[index];
			if (TextUtils.isEmpty(name))
				name = "Category " + String.valueOf(index);
		}

		// Never return null.
		if (TextUtils.isEmpty(name)) name = "";

		return name;
	}

	static
	{
		// Initialize the cache.
		for (CategoryGroup g : CategoryTree.groups)
		{
			for (WebFilterCategory c : g.categories)
			{
				names[c.categoryId] = c.name;
			}
		}

		// Check the cache.
		for (int i = 0; i < 100; ++i)
		{
			if (TextUtils.isEmpty(names[i])) names[i] = "";
		}
	}
}
