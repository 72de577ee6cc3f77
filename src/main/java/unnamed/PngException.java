/*
 * Unchecked exception for PNG processing errors, with optional message and cause.
 */
package unnamed;

public final class PngException extends RuntimeException {

    public PngException() {
        super();
    }

    public PngException(final String message) {
        super(message);
    }

    public PngException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
