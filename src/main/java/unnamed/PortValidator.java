/*
 * Rejects any value that NetUtils.isValidPort refuses, returning the bad-port message. A value it
 * accepts still goes through the base empty check, so a null result means the value is valid.
 */
package unnamed;

public class PortValidator extends PreferenceValidator {

    @Override
    public final String validate(final String port) {
        String warning = null;
        if (!NetUtils.isValidPort(port)) {
            warning = AppContext.resources.getString(ResourceIds2.settings_bad_port_error);
        } else {
            // handle empty field in superclass
            warning = super.validate(port);
        }

        return warning;
    }
}
