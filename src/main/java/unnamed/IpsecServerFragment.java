/*
 * IPsec server screen. After the base view is built, it prunes the authentication category so only
 * the rows for the saved auth mode remain. On creation it registers validators for the server,
 * destination address and mask, auth mode, key, certificate and aggressive-mode keys. The auth
 * validator also toggles related rows while the user edits.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class IpsecServerFragment
        extends IpsecBasePreferenceFragment {

    @Override
    protected final int getPreferencesResId() {
        return XmlIds.profile_ipsec_preferences_server;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base call comes first because it loads the preference XML that the lookups and
        // removals below operate on.
        View inflaterView = super.onCreateView(inflater, container, savedInstanceState);

        PreferenceGroup preferenceGroup = (PreferenceGroup)this.findPreference("ipsec_prefs_auth_category");
        Preference ipsecPreference1 = findPreferenceInGroup(preferenceGroup, "ipsec.cert.summary");
        Preference ipsecPreference2 = findPreferenceInGroup(preferenceGroup, "ipsec.psk_x");
        Preference ipsecPreference3 = findPreferenceInGroup(preferenceGroup, "ipsec.local-id");
        String ipsecAuth = getValue("ipsec.auth");

        // Case-insensitive match: "PSK" or "psk" removes the certificate row and keeps key and
        // local id. Any other value, including null, removes the key and local id rows instead.
        if ("psk".equalsIgnoreCase(ipsecAuth)) {
            removePreference(preferenceGroup, ipsecPreference1);
        } else {
            removePreference(preferenceGroup, ipsecPreference2);
            removePreference(preferenceGroup, ipsecPreference3);
        }

        return inflaterView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.validators.put("ipsec.server", new ServerValueFilter());
        this.validators.put("ipsec.dst-addr", new DstAddrFilter());
        this.validators.put("ipsec.dst-mask", new DstMaskFilter());
        // PskAuthValueFilter receives this fragment so it can enable or disable certificate, key,
        // local id and XAUTH user rows as the auth value changes.
        this.validators.put("ipsec.auth", new PskAuthValueFilter(this) );
        this.validators.put("ipsec.psk_x", new PskFilter());
        this.validators.put("ipsec.cert", new CertFilter());
        this.validators.put("ipsec.aggressive", new AggressiveModeFilter());
    }
}
