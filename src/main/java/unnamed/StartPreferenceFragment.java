/*
 * Builds the start settings page from the application-wide "app-settings" storage, using the
 * auto-start key set and no profile. It then hides the advanced settings entry of the start
 * category while Endpoint reports no registration.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alterel.endpoint.Endpoint;

public abstract class StartPreferenceFragment extends ProfileSettingsFragment {

    public StartPreferenceFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, 
            ViewGroup viewgroup, Bundle bundle) {
        initPreferencesWithStorage(XmlIds.profile_start_preferences, 
                AutoStartSettings.AUTO_START_KEYS, null, "app-settings", 
                AppContext.preferences);
        PreferenceGroup preferencegroup = (PreferenceGroup) findPreference("start.category");
        Preference preference =  findPreferenceInGroup(preferencegroup, "advance-settings");
        // The check runs on each view creation, so a later registration shows the entry the next
        // time the view is built.
        if( !Endpoint.isRegistered())
        {
            removePreference(preferencegroup, preference);
        }
        return super.onCreateView(layoutinflater, viewgroup, bundle);
    }

}
