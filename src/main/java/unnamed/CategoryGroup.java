/*
 * Pairs a group id and label with its category array, which is stored as given, not copied.
 */
package unnamed;

public final class CategoryGroup
{
	public CategoryGroup(int id, String label, WebFilterCategory[] elements)
	{
		groupId = id;
		name = label;
		categories = elements;
	}

	public final int groupId;
	public final String name;
	public final WebFilterCategory[] categories;
}
