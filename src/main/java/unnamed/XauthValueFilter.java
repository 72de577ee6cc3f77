/*
 * Validator for the XAUTH setting. Once the base check passes on an editable screen, it enables or
 * disables the user and resu_x rows according to IpsecSettings.isXauthEnabled of the new value.
 */
package unnamed;

public final class XauthValueFilter extends DefaultValidator{
    final IpsecBasePreferenceFragment owner;

    protected XauthValueFilter(IpsecBasePreferenceFragment fragment1) {
        owner = fragment1;
    }

    @Override
    public final String validate(String value) {
        String xauthError = super.validate(value);
        if (xauthError == null && owner.isEditable()) {
            String auth = owner.getValue("ipsec.auth");
            boolean isYes = IpsecSettings.isXauthEnabled(value);
            owner.setPreferenceEnabled("ipsec.user", isYes );
            owner.setPreferenceEnabled("ipsec.resu_x", isYes );
        }

        // The result is always the base validator's; row toggling does not change it.
        return xauthError;
    }
}
