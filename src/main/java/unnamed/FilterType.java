/*
 * Enum of filter types with their byte codes; ADAPTIVE's -1 lies outside the standard codes
 * returned by getStandardTypes.
 */
package unnamed;

/**
 * Byte-level, lossless image filters.
 */
public enum FilterType {

    ADAPTIVE((byte) -1),
    NONE((byte) 0),
    SUB((byte) 1),
    UP((byte) 2),
    AVERAGE((byte) 3),
    PAETH((byte) 4);

    public byte value;

    private FilterType() {
    }

    private FilterType(int value) {
        this.value = (byte) value;
    }

    /**
     * Linear scan of values; an unmatched byte such as 9 yields NONE instead of failing.
     */
    public static FilterType fromValue(byte value) {
        for (FilterType filterType : values()) {
            if (filterType.value == value) {
                return filterType;
            }
        }
        return NONE;
    }

    public static FilterType[] getStandardTypes() {
        return new FilterType[]{NONE, SUB, UP, AVERAGE, PAETH};
    }
}
