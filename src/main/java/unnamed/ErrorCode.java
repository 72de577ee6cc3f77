/*
 * Sign-in error codes with a lookup by constant name.
 */
package unnamed;

/**
 * Error codes of the LinkedIn sign-in.
 */
public enum ErrorCode {
    USER_CANCELLED,
    NO_ACCESS_TOKEN;

    /**
     * Returns null for a null or unknown name.
     */
    public static ErrorCode fromName(String name) {
        for (ErrorCode code : values()) {
            // Exact, case-sensitive match: "user_cancelled" gives null.
            if (code.name().equals(name)) {
                return code;
            }
        }
        return null;
    }
}
