/*
 * Typed ArrayList of ExtraRow used as the backing list of ExtraRowAdapter.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtraRowList extends ArrayList<ExtraRow>
{
}
