/*
 * Typed ArrayList of DetailRow used as the backing list of DetailRowAdapter.
 */
package unnamed;

import java.util.ArrayList;

public final class DetailRowList extends ArrayList<DetailRow>
{
}
