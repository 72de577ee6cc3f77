/*
 * IOException for tar failures whose message joins the constructor arguments with single spaces.
 */
package unnamed;

import java.io.IOException;

public class TarException extends IOException {

    @SuppressWarnings("unused")
    public TarException(Object... args) {
        super(formatMessage(args));
    }

    /**
     * Each argument's toString is used, so ("size", 12, "bytes") gives "size 12 bytes"; arguments
     * must be non-null.
     */
    private static String formatMessage(Object[] args) {
        StringBuilder message = new StringBuilder();
        String divider = "";
        for (Object obj : args) {
            message.append(divider);
            message.append(obj.toString());
            divider = " ";
        }

        return message.toString();
    }
}
