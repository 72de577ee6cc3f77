/*
 * Maps each QuadFlags value, used as a 1-based index, to the case number 1 to 4 that
 * ConnectionTask.run switches on. Unassigned slots stay 0, and each assignment catches
 * NoSuchFieldError so one missing constant leaves only its own slot unset.
 */
package unnamed;

final class ConnectionStateMap {
    static final int[] STATE_MAP = new int[QuadFlags.getFlagValues().length];

    static {
        try {
            STATE_MAP[QuadFlags.FLAG_FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_MAP[QuadFlags.FLAG_SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_MAP[QuadFlags.FLAG_THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_MAP[QuadFlags.FLAG_FOURTH - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
