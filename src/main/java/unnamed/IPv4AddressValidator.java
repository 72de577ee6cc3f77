/*
 * Rejects any value that NetUtils.isIpv4 refuses, returning the bad-address message. A value it
 * accepts still goes through the base empty check, so a null result means the value is valid.
 */
package unnamed;

public class IPv4AddressValidator extends PreferenceValidator {

    @Override
    public final String validate(final String ip) {
        String warning = null;
        if (!NetUtils.isIpv4(ip)) {
            warning = AppContext.resources.getString(ResourceIds2.settings_bad_IPv4_address_error);
        } else {
            // handle empty field in superclass
            warning = super.validate(ip);
        }

        return warning;
    }
}
