package unnamed;

final class StatusCodeMap
{
    // maps each status type (1-based) to its branch in StatusQueryStep
    static final int[] CASE_INDEX = new int[SingleFlag.getFlagValues().length];

    static {
        try {
            // Only DEFAULT_FLAG is mapped. Every other entry stays 0 and takes the default branch.
            CASE_INDEX[SingleFlag.DEFAULT_FLAG - 1] = 1;
        }
        catch (NoSuchFieldError ex) {
        }
    }
}
