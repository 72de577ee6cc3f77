/*
 * Three integer mode values. getModes hands out a clone, so a caller that changes the returned
 * array leaves MODES unchanged.
 */
package unnamed;

final class ModeConstants {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    private static final int[] MODES =
    {
        MODE_ONE, MODE_TWO, MODE_THREE
    };

    private ModeConstants() {
    }

    public static int[] getModes() {
        return MODES.clone();
    }

}
