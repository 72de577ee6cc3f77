/*
 * One int constant, 1, in a one-element array. getFlagValues returns a fresh copy each call.
 */
package unnamed;

public final class SingleFlag {
    public static final int DEFAULT_FLAG;
    private static final int[] FLAG_VALUES;

    static {
        DEFAULT_FLAG = 1;
        FLAG_VALUES = new int[]{DEFAULT_FLAG};
    }

    private SingleFlag() {
    }

    public static int[] getFlagValues() {
        return FLAG_VALUES.clone();
    }
}
