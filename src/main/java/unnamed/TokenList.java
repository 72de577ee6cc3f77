/*
 * Untyped list that holds TokenEntry items, starting with room for 4.
 */
package unnamed;

import java.util.ArrayList;

public final class TokenList extends ArrayList
{
	public TokenList()
	{
		super(4);
	}
}
