/*
 * Shows the advanced application preferences. Before it hands view creation to
 * ProfileSettingsFragment, it loads the advanced preference XML with the disabledFlags key set, no
 * profile, and the shared "app-settings" storage from AppContext.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AdvancedPreferenceFragment extends ProfileSettingsFragment {

    public AdvancedPreferenceFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, 
            ViewGroup viewgroup, Bundle bundle) {
        initPreferencesWithStorage(XmlIds.profile_advanced_preferences, 
                AppSettings2.disabledFlags, null, "app-settings", 
                AppContext.preferences);
        return super.onCreateView(layoutinflater, viewgroup, bundle);
    }

}
