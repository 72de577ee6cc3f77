/*
 * Marks a header that cannot be parsed; TarballExtractor catches it apart from other IOExceptions.
 */
package unnamed;

public final class TarFormatException extends TarException {
    @SuppressWarnings("unused")
    public TarFormatException(Object... args) {
        super(args);
    }
}
