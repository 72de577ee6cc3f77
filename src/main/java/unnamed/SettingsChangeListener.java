/*
 * Reacts to each shared-preference change of a profile settings fragment. It refreshes the summary
 * of the changed preference, keeps save-password, auto-connect and always-up consistent, and
 * resets the panes when certain keys change. The fragment's preferenceScreen and preferences are
 * read on every call, and initPreferencesWithStorage sets both before it registers this listener.
 */
package unnamed;

import android.content.SharedPreferences;
import android.support.v7.preference.Preference;

final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final ProfileSettingsFragment fragment;

    SettingsChangeListener(ProfileSettingsFragment parent) {
        fragment = parent;
    }

    /** Callback on value change of {@link SharedPreferences}. */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        final Preference updatedPref = fragment.preferenceScreen.findPreference(key);

        final String val = ProfilePrefs.getPreferenceString(fragment.preferences, key);
        final String title = ProfilePrefs.getPreferenceString(fragment.preferences, "profile.title");

        fragment.updateSummary(key);

        // A change to the title alone is enough to reset the panes.
        boolean closePane = "profile.title".equals(key);

        // Check for password enabled or not
        if ("profile.savePassword".equals(key)) {
            closePane = true;
            // Turning save-password off clears the stored password and forces auto-connect and
            // always-up off.
            if (val.equalsIgnoreCase("n")) {
                fragment.profile.setPassword("");

                final SharedPreferences prefs = fragment.preferences;
                // Apply both changes together
                synchronized (prefs) {
                    // If these values change, the listener runs again for each key; with "n" those
                    // branches do nothing beyond resetting the panes.
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("profile.autoConnect", "n");
                    editor.putString("profile.alwaysUp", "n");
                    editor.apply();
                }
            }

        } else if ("profile.autoConnect".equals(key)) {
            closePane = true;
            // Turning auto-connect on also turns save-password on. The third argument is TRUE when
            // profile.show.savePassword is "y" in any case, and FALSE otherwise.
            if (val.equalsIgnoreCase("y")) {
                final String supOpt = ProfilePrefs.getPreferenceString(fragment.preferences, "profile.show.savePassword");
                ProfilePrefs.putSavePassword(fragment.preferences, Boolean.TRUE, supOpt.equalsIgnoreCase("y") ? Boolean.TRUE : Boolean.FALSE);
            }

        } else if ("profile.alwaysUp".equals(key)) {
            closePane = true;
            // This follows the same rule as auto-connect: turning always-up on also turns
            // save-password on.
            if (val.equalsIgnoreCase("y")) {
                final String supOpt = ProfilePrefs.getPreferenceString(fragment.preferences, "profile.show.savePassword");
                ProfilePrefs.putSavePassword(fragment.preferences, Boolean.TRUE, supOpt.equalsIgnoreCase("y") ? Boolean.TRUE : Boolean.FALSE);
            }

        } else if (StringUtils.equals(key, "ipsec.auth")) {
            closePane = true;
        }

        // This check sits outside the chain above, but it can match only when none of those keys
        // did.
        if (StringUtils.equals(key, "profile.serverCertCheck")) {
            closePane = true;
        }

        // However many conditions matched, the panes are reset at most once per change.
        if (closePane) {
            FragmentNavigator.resetPanesIfIdle();
        }
    }
}
