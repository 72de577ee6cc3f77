/*
 * Shared base for the IPsec profile screens, where each subclass names its preference XML.
 * onCreateView loads that XML against the app's current profile, then wires the certificate
 * summary row to PreferenceClickHandler. It also shows the stored certificate summary on that row.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class IpsecBasePreferenceFragment
        extends ProfileSettingsFragment{

    /**
     * Package-visible so PreferenceClickHandler can refresh it on each click; null when the loaded
     * XML has no certificate summary row.
     */
    Preference ipsecCertPref;
    private final Preference.OnPreferenceClickListener preferenceClickListener = new PreferenceClickHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StoredVpnProfile vpnProfile = AppConstants.appInstance.currentProfile;
        // Every subclass shares IpsecSettings.ALL_KEYS and the current profile; only the XML
        // resource from getPreferencesResId differs.
        this.initPreferences(this.getPreferencesResId(),
                IpsecSettings.ALL_KEYS, vpnProfile);
        String certSummary = KeyStoreStorage.loadSummary(this.preferences, "ipsec.cert");
        this.ipsecCertPref =  this.findPreferenceSafe("ipsec.cert.summary");

        if (this.ipsecCertPref != null) {
            this.ipsecCertPref.setOnPreferenceClickListener(this.preferenceClickListener);
        }

        // A null or empty stored summary leaves the row's summary as declared in the XML.
        if ((this.ipsecCertPref!= null) && !TextUtils.isEmpty(certSummary)) {
            this.ipsecCertPref.setSummary(certSummary);
        }

        // Subclasses that prune rows call this first and then edit the preference tree it has set
        // up.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract int getPreferencesResId();

}
