/*
 * A list row built from a label alone, stored in the inherited label field.
 */
package unnamed;

public final class DetailRow extends ListItem
{
	public DetailRow(String label)
	{
		this.label = label;
	}
}
