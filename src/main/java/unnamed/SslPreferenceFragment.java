/*
 * Builds the SSL profile settings for the app instance's current profile. It loads the SSL
 * preference XML and wires the client and server certificate entries to their click listeners and
 * stored summaries. It then removes entries from the "ssl.server.category" group that the
 * profile's network flags or settings do not allow. The two click listeners share the
 * sslCertPreference and sslServerCertPreference fields with this fragment and overwrite them on
 * each click.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.Preference.OnPreferenceClickListener;
import android.support.v7.preference.PreferenceGroup;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SslPreferenceFragment extends ProfileSettingsFragment {
    /**
     * Created once per fragment instance and set again on the entry each time the view is created.
     */
    private final OnPreferenceClickListener certClickListener = 
        new CertClickListener(this);

    private final OnPreferenceClickListener serverCertClickListener = 
        new ServerCertClickListener(this);

    Preference sslCertPreference;
    Preference sslServerCertPreference;

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, 
            ViewGroup viewgroup, Bundle bundle) {
        StoredVpnProfile vpnprofile = AppConstants.appInstance.currentProfile;
        
        initPreferences(XmlIds.profile_ssl_preferences, 
                SslVpnSettings.ALL_KEYS, vpnprofile);
        String sslCertSummary = KeyStoreStorage.loadSummary(preferences, "ssl.cert");
        sslCertPreference = findPreferenceSafe("ssl.cert.summary");
        // Without the entry, neither the listener nor the summary is set, and an empty or null
        // summary leaves the existing summary in place.
        if (sslCertPreference != null)
            sslCertPreference.setOnPreferenceClickListener(certClickListener);
        if (sslCertPreference != null && !TextUtils.isEmpty(sslCertSummary))
            sslCertPreference.setSummary(sslCertSummary);
        String sslServerCertSummary = SslVpnSettings.getServerCertificate(preferences);
        sslServerCertPreference = findPreferenceSafe("sslserver.cert");
        
        if (sslServerCertPreference != null)
            sslServerCertPreference.setOnPreferenceClickListener(serverCertClickListener);
        if (sslServerCertPreference != null && !TextUtils.isEmpty(sslServerCertSummary))
            sslServerCertPreference.setSummary(sslServerCertSummary);

        PreferenceGroup preferenceGroup = 
            (PreferenceGroup) findPreference("ssl.server.category");
        Preference preference = findPreference("sslserver.cert");
        Preference preference_ = findPreference("profile.alwaysUp");
        Preference preference1 = findPreference("profile.autoConnect");
        Preference preference2 = findPreference("profile.savePassword");
        Preference preference3 = findPreference("ssl.resu_x");
        // Flags are read from the preferences stored under the profile's name. Each failed check
        // below removes one entry: hasFlag for always-up, readFlag for auto-connect, and
        // readOption for save-password.
        OptionFlags optionflags = ProfilePrefs.getNetworkFlags(AppContext.getPreferences(profile.name));

        if (!profile.hasFlag(optionflags))
            removePreference(preferenceGroup, preference_);
        if (!profile.readFlag(optionflags))
            removePreference(preferenceGroup, preference1);
        if (!profile.readOption(optionflags))
            removePreference(preferenceGroup, preference2);
        // Without password saving, the ssl.resu_x entry is removed and the stored password is set
        // to an empty string.
        if (!profile.isSavePassword())
        {
            removePreference(preferenceGroup, preference3);
            profile.setPassword("");
        }
        // A null or empty value keeps the server certificate entry. For example, "no" removes it
        // and "yes" keeps it.
        String s = getValue("profile.serverCertCheck");
        // the server certificate entry is hidden when the check value starts with "n"
        if (!TextUtils.isEmpty(s) && s.startsWith("n"))
            removePreference(preferenceGroup, preference);
        return super.onCreateView(layoutinflater, viewgroup, bundle);
    }
}
