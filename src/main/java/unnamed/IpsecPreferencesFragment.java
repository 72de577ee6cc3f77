/*
 * Main IPsec screen that only selects the general IPsec preference XML and inherits all other
 * setup.
 */
package unnamed;

public final class IpsecPreferencesFragment
        extends IpsecBasePreferenceFragment {

    @Override
    protected final int getPreferencesResId() {
        return XmlIds.profile_ipsec_preferences;
    }
}
