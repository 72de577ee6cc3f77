/*
 * Sorts Scope objects by comparing their ct fields with compareTo; non-Scope arguments throw
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator2
  implements Comparator
{
  public final int compare(Object first, Object second)
  {
    Scope firstScope = (Scope)first;
    Scope secondScope = (Scope)second;
    return firstScope.ct.compareTo(secondScope.ct);
  }
}
