package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2)
	{
		Scope s1 = (Scope)o1;
		Scope s2 = (Scope)o2;
		// Orders scopes by their URI; any other object type throws ClassCastException.
		return s1.getScopeUri().compareTo(s2.getScopeUri());
	}
}
