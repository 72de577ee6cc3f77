/*
 * IPsec XAUTH screen. It registers validators for the XAUTH setting and the user name. After the
 * base view is built, it removes profile options that the profile's stored network flags do not
 * allow. XauthValueFilter receives this fragment so it can enable the user rows when XAUTH is on.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class IpsecXauthFragment
        extends IpsecBasePreferenceFragment {

    @Override
    protected final int getPreferencesResId() {
        return XmlIds.profile_ipsec_preferences_xauth;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.validators.put("ipsec.xauth", new XauthValueFilter(this));
        this.validators.put("ipsec.user", new UserFilter());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base call comes first because it loads the preference XML that the lookups and
        // removals below work on.
        View inflaterView = super.onCreateView(inflater, container, savedInstanceState);

        PreferenceGroup xauthPreferenceGroup = (PreferenceGroup)this.findPreference("ipsec_prefs_xauth_screen");
        Preference ipsecPrefenceXauth = findPreferenceInGroup(xauthPreferenceGroup, "ipsec.xauth");
        Preference ipsecPreferenceUser = findPreferenceInGroup(xauthPreferenceGroup, "ipsec.user");
        Preference ipsecPreferenceResUX = findPreferenceInGroup(xauthPreferenceGroup, "ipsec.resu_x");

        Preference alwaysUpPreference = this.findPreference("profile.alwaysUp");
        Preference autoConnectPreference = this.findPreference("profile.autoConnect");
        Preference savePasswordPreference = this.findPreference("profile.savePassword");


        // Flags are read from the shared preferences named after the profile, fresh on every view
        // creation.
        SharedPreferences sharedPreferences = AppContext.getPreferences(this.profile.name);
        OptionFlags flags = ProfilePrefs.getNetworkFlags(sharedPreferences);

        // Each check removes one row when its test fails: hasFlag controls always-up, readFlag
        // controls auto-connect and readOption controls the resu_x row.
        if (!this.profile.hasFlag(flags)) {
            removePreference(xauthPreferenceGroup, alwaysUpPreference);
        }

        if (!this.profile.readFlag(flags)) {
            removePreference(xauthPreferenceGroup, autoConnectPreference);
        }

        if (!this.profile.readOption(flags)) {
            removePreference(xauthPreferenceGroup, ipsecPreferenceResUX);
        }

        return inflaterView;

    }
}
