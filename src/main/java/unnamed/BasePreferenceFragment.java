/*
 * Preference base whose empty onCreatePreferences satisfies the abstract method of
 * PreferenceFragmentCompat for every subclass.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Base of the settings pages. Subclasses load their preferences themselves, so nothing is
 * created here.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
