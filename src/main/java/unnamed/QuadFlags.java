/*
 * Four int constants, 1 through 4, collected in an array. getFlagValues returns a clone, so
 * callers cannot change the shared array.
 */
package unnamed;

public final class QuadFlags {
    public static final int FLAG_FIRST;
    public static final int FLAG_SECOND;
    public static final int FLAG_THIRD;
    public static final int FLAG_FOURTH;
    private static final int[] FLAG_VALUES;

    static {
        FLAG_FIRST = 1;
        FLAG_SECOND = 2;
        FLAG_THIRD = 3;
        FLAG_FOURTH = 4;
        FLAG_VALUES = new int[]{FLAG_FIRST, FLAG_SECOND, FLAG_THIRD, FLAG_FOURTH};
    }

    private QuadFlags() {
    }

    public static int[] getFlagValues() {
        return FLAG_VALUES.clone();
    }
}
