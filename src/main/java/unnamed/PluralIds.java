/*
 * Holds a single public, non-final int id named webfilter_num_violations.
 */
package unnamed;

public final class PluralIds {
	public static int webfilter_num_violations = 0x7f100000;
}
