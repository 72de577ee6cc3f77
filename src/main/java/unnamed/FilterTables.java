/*
 * Holds two shared static tables of 100 flags and 100 counters.
 */
package unnamed;

public final class FilterTables {
    public static final boolean[] flagCache = new boolean[100];

    public static final int[] counterCache = new int[100];

    FilterTables() {}
}
