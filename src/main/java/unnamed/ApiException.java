/*
 * Checked exception pairing an ErrorCode with the usual message and cause; the code is kept in a
 * private field.
 */
package unnamed;

/**
 * A failed LinkedIn API call, with its error code.
 */
public class ApiException extends Exception {
    private final ErrorCode errorCode;

    public ApiException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
