/*
 * Validator for the auth mode. Once the base check passes and the screen is editable, it enables
 * the certificate row for non-PSK values and the key and local id rows for PSK. It also sets the
 * XAUTH user rows from the saved XAUTH value.
 */
package unnamed;

public final class PskAuthValueFilter extends DefaultValidator{
    final IpsecBasePreferenceFragment owner;

    protected PskAuthValueFilter(IpsecBasePreferenceFragment fragment1) {
        owner = fragment1;
    }

    @Override
    public final String validate(String value) {
        String authError = super.validate(value);
        if (authError == null && owner.isEditable()) {
            String xauth = owner.getValue("ipsec.xauth");
            // Exact, case-sensitive comparison: a value of "PSK" counts as non-PSK here, unlike
            // the case-insensitive test in IpsecServerFragment.
            boolean isPsk = "psk".equals(value);
            boolean isYes = IpsecSettings.isXauthEnabled(xauth);
            owner.setPreferenceEnabled("ipsec.cert", !isPsk);
            owner.setPreferenceEnabled("ipsec.psk_x", isPsk);
            owner.setPreferenceEnabled("ipsec.local-id", isPsk);
            owner.setPreferenceEnabled("ipsec.user", isYes);
            owner.setPreferenceEnabled("ipsec.resu_x", isYes);
        }

        // The base result is returned unchanged; enabling rows never alters the validation
        // outcome.
        return authError;
    }
}
