/*
 * Maps a day count to one of three frequency codes and maps a code back to a day-count string; 0
 * stands for no frequency.
 */
package unnamed;

public final class Frequency {

    // 0 means no frequency
    public static final int daily = 1;
    public static final int weekly = 2;
    public static final int monthly = 3;

    private static final int[] values = new int[] {
        daily, weekly, monthly,
    };

    public static int parse(String daysOldText) {
        // Examples: "1" gives daily, "5" gives weekly and "31" gives monthly; zero, negative
        // counts and counts over 31 give 0.
        int days = StringUtils.parseIntOr(daysOldText, 0);
        int result = 0;
        if (days > 0) {
            if (days <= 1) {
                result = daily;
            } else if (days <= 7) {
                result = weekly;
            } else if (days <= 31) {
                result = monthly;
            }
        }
        return result;
    }

    public static String toDaysString(int option) {
        switch (option) {
        case 1:
            return "1";
        case 2:
            return "7";
        case 3:
            return "28";
        }
        return "";
    }

    public static int[] values() {
        // Returns a copy so callers cannot change the shared array.
        return values.clone();
    }

}
