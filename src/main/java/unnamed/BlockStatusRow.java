/*
 * Plain holder of the four texts shown in one block status row.
 */
package unnamed;

public final class BlockStatusRow
{
	public BlockStatusRow()
	{
	}
	
	  public String group;
	  public String number;
	  public String time;
	  public String subCategories;
}
