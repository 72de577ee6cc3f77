/*
 * Casts both arguments to StoredVpnProfile and compares their titles without regard to case. A
 * null title counts as "", so it sorts before any other title.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders profiles by title, ignoring case.
 */
public final class ProfileComparator implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2)
	{
		StoredVpnProfile p1 = (StoredVpnProfile)o1;
		StoredVpnProfile p2 = (StoredVpnProfile)o2;
		return StringUtils.nullToEmpty(p1.title).compareToIgnoreCase(StringUtils.nullToEmpty(p2.title));
	}
}
