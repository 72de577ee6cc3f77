package unnamed;

import android.text.TextUtils;

public class HostnameValidator extends PreferenceValidator {

    /**
     * Accepts an IPv4 address or a hostname made of letters, digits, dots and hyphens
     * that neither begins nor ends with a hyphen.
     *
     * @param hostname or IP address
     */
    @Override
    public String validate(final String hostname) {
        boolean valid = false;

        if (!TextUtils.isEmpty(hostname)) {
            boolean ipOnly = true;
            final int length = hostname.length();

            for (int i = 0; i < length; i++) {
                // Lower-cased so that upper-case letters pass the a–z range.
                final char c = Character.toLowerCase(hostname.charAt(i));

                if (   '.' == c
                    || ('0' <= c && c <= '9')) {
                    // allowed in both IP addresses and hostnames
                } else if (  '-' == c
                    || ('a' <= c && c <= 'z')) {
                    ipOnly = false;
                } else {
                    // invalid character
                    return AppContext.resources.getString(ResourceIds2.settings_bad_hostname_error);
                }
            }

            if (ipOnly) {
                valid = NetUtils.isIpv4(hostname);
            } else {
                // Check for valid beginning and end
                final char begin = hostname.charAt(0);
                final char end = hostname.charAt(length - 1);

                // Only the first and last characters are checked. Dot placement such as ".a" or
                // "a..b" is accepted here.
                valid = (   '-' != begin
                        && '-' != end);
            }
        }

        String warning = null;
        // An empty value never reaches super, but it still fails because valid stays false.
        if (!valid) {
            warning = AppContext.resources.getString(ResourceIds2.settings_bad_hostname_error);
        } else {
            // handle empty field in superclass
            warning = super.validate(hostname);
        }

        return warning;
    }
}
