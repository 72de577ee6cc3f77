package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.XmlRes;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import alterel.endpoint.Endpoint;
import alterel.settings.preference.AbstractClickablePreference;
import alterel.settings.preference.TunnelNamePreference;

import java.util.Map;

/**
 * Abstract base class for VPN profile preference fragments.
 */
public abstract class ProfileSettingsFragment extends BasePreferenceFragment {

    /**
     * Maps preference keys to validators. A key with no entry gets no change listener and is
     * skipped by validateAll.
     */
    public final ValidatorRegistry validators;

    public StoredVpnProfile profile;
    public SharedPreferences preferences;
    public TunnelNamePreference tunnelNamePreference;
    protected PreferenceScreen preferenceScreen;
    protected String[] keys;
    /**
     * Kept in a field so one instance stays reachable for as long as the fragment lives.
     * SharedPreferences holds its change listeners only weakly, so a listener with no other
     * reference could be collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    /**
     * Lookup that tolerates a null group. It returns null when the group is null or the key is
     * absent.
     */
    public static Preference findPreferenceInGroup(PreferenceGroup group, String key) {
        if (group != null) {
            return group.findPreference(key);
        }

        return null;
    }

    public ProfileSettingsFragment() {
        validators = new ValidatorRegistry();

        preferenceChangeListener = new SettingsChangeListener(this);
    }

    /**
     * Recursively disables what a non-editable profile may not change. Nested groups are walked
     * and clickable preferences are left alone. Preferences are only ever disabled here, never
     * re-enabled. For any type other than SSL or IPsec, every leaf is disabled.
     */
    private void disableUnavailablePreferences(PreferenceGroup group) {
        final int count = group.getPreferenceCount();

        for (int i = 0; i < count; i++) {
            final Preference pref = group.getPreference(i);
            final String key = pref.getKey();
            // Same value on every pass. It holds whether the profile saves its password.
            final boolean enabled = profile.isSavePassword();

            if (pref instanceof PreferenceGroup) {
                disableUnavailablePreferences((PreferenceGroup) pref);

            } else if (pref instanceof AbstractClickablePreference) {
                // skip

            } else if (profile.type == ProfileType.SSL) {
                // SSL profiles keep the connection toggles, save-password and the user,
                // certificate and "ssl.resu_x" entries enabled. Every other key is disabled.
                if (   !"profile.alwaysUp".equals(key)
                    && !"profile.autoConnect".equals(key)
                    && !"profile.savePassword".equals(key)
                    && !"ssl.user".equals(key)
                    && !"ssl.cert.summary".equals(key)
                    && !"ssl.resu_x".equals(key)
                ) {
                    pref.setEnabled(false);
                }

            } else if (profile.type == ProfileType.IPSEC) {
                // Assumes every IPSEC-typed profile is an IpsecProfile. Any other class throws
                // ClassCastException here.
                final IpsecProfile ips = (IpsecProfile) profile;

                if (   !"profile.alwaysUp".equals(key)
                    && !"profile.autoConnect".equals(key)
                    && !"profile.savePassword".equals(key)
                ) {
                    if (   !"ipsec.user".equals(key)
                        && !"ipsec.cert.summary".equals(key)
                    ) {
                        // "ipsec.resu_x" is disabled only when both save-password and
                        // isIpsecEnabled are off.
                        if ("ipsec.resu_x".equals(key)) {
                            if (!enabled && !ips.isIpsecEnabled()) {
                                pref.setEnabled(false);
                            }

                        } else {
                            pref.setEnabled(false);
                        }
                    } else if (!ips.isIpsecEnabled()) {
                        pref.setEnabled(false);
                    }
                }

            } else if (pref != null) {
                pref.setEnabled(false);
            }
        }
    }

    /**
     * Convenience method to remove a preference from a preference group.
     *
     * @param group group to remove preference from, may be null for convenience
     * @param preference preference to remove, may be null for convenience
     */
    public static void removePreference(PreferenceGroup group, Preference preference) {
        if (group != null && preference != null) {
            group.removePreference(preference);
        }
    }

    /**
     * Shows the stored text or the selected list entry as the summary. Empty values leave the old
     * summary in place. Unknown keys and other preference types are ignored. Requires
     * preferenceScreen, so it must run only after initialisation.
     */
    final void updateSummary(final String key) {
        final Preference pref = preferenceScreen.findPreference(key);

        if (pref != null) {
            if (pref instanceof EditTextPreference) {
                final EditTextPreference textPref = (EditTextPreference) pref;
                final String value = textPref.getText();
                if (!TextUtils.isEmpty(value)) {
                    pref.setSummary(value);
                }
            } else if (pref instanceof ListPreference) {
                final ListPreference listPref = (ListPreference) pref;
                final CharSequence entry = listPref.getEntry();
                if (!TextUtils.isEmpty(entry)) {
                    pref.setSummary(entry);
                }
            }
        }
    }

    // ============================================================================================
    // Initialization
    // ============================================================================================

    /**
     * Convenience wrapper of {@link #initPreferencesWithStorage(int, String[], StoredVpnProfile,
     * String, SharedPreferences)}, assuming preference storage is named after profile name.
     */
    public final void initPreferences(@XmlRes int preferencesResource,
                                        String[] preferenceKeys,
                                        StoredVpnProfile profile) {
        // Requires a non-null profile. profile.name names both the preference manager's file and
        // the storage passed on.
        initPreferencesWithStorage(preferencesResource, preferenceKeys, profile,
                profile.name, AppContext.getPreferences(profile.name));
    }

    /**
     * Initialize all preferences for the settings fragment.
     *
     * @param preferencesResource XML resource corresponding to the settings page to be constructed
     * @param preferenceKeys A complete list of keys referenced in this settings fragment.
     */
    public final void initPreferencesWithStorage(@XmlRes int preferencesResource,
                                                    String[] preferenceKeys,
                                                    StoredVpnProfile profile,
                                                    String sharedPreferencesName,
                                                    SharedPreferences storage) {
        // The manager's name and mode must be set before addPreferencesFromResource, because
        // inflation binds each widget to the file named at that moment. The storage argument
        // should be that same file. The listener and validateAll read from storage, while the
        // widgets write to the manager's file.
        FragmentNavigator.activePage = this;
        this.keys = preferenceKeys;
        this.profile = profile;
        this.preferences = storage;

        PreferenceManager manager = getPreferenceManager();
        // Use custom name for persistent storage
        manager.setSharedPreferencesName(sharedPreferencesName);
        // Set to MODE_PRIVATE
        manager.setSharedPreferencesMode(Context.MODE_PRIVATE);
        // Load preferences and widgets from layout file
        addPreferencesFromResource(preferencesResource);
        // preferenceScreen stays null until this line. updateSummary and the change listener
        // depend on it.
        preferenceScreen = getPreferenceScreen();

        // Runs before validators are attached and only ever disables preferences.
        if (!isEditable()) {
            // Disable only those preferences that cannot be edited.
            disableUnavailablePreferences(preferenceScreen);
        }

        // Configure preference validators
        for (String key : keys) {
            // Keys missing from the XML, or without a validator, are skipped silently.
            final Preference pref = preferenceScreen.findPreference(key);
            final PreferenceValidator validator = validators.get(key);

            if (pref != null && validator != null) {
                // A validator returning false rejects the edit, so an invalid value is never
                // persisted.
                pref.setOnPreferenceChangeListener(validator);
            }
        }

        // Registered after the screen exists, because the listener reads preferenceScreen on every
        // change.
        this.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        // Final validation on all fields, no state changed.
        validateAll();
    }

    // ============================================================================================
    // Preference configuration
    // ============================================================================================

    public final Preference findPreferenceSafe(final String key) {
        // Returns null instead of throwing when preferenceScreen is not yet set or the key is
        // absent. The NullPointerException from a missing screen is swallowed.
        Preference pref = null;

        try {
            pref = preferenceScreen.findPreference(key);
        } catch (NullPointerException e) {
            final Object[] args = {"not found", key};
        }

        return pref;
    }

    /**
     * Toggle the enabled state of a preference, if found.
     *
     * @param key of the preference
     * @param enabled state of the preference
     */
    public final void setPreferenceEnabled(final String key, final boolean enabled) {
        // Does nothing when the preference is not found.
        final Preference pref = findPreferenceSafe(key);
        if (pref != null) {
            pref.setEnabled(enabled);
        }
    }

    // ============================================================================================
    // Validators
    // ============================================================================================

    /**
     * @return whether this profile is fully editable, false if only certain preferences can be modified
     */
    public final boolean isEditable() {
        // A null profile counts as editable, so nothing gets disabled.
        return profile != null ? profile.isEditable() : true;
    }

    /**
     * Check every field in the profile for validity.
     * This method only queries the current field value in shared preferences, it does
     * not actually listen for changes. See {@link #preferenceChangeListener} for the
     * settings change callback.
     */
    public final void validateAll() {
        // Runs each validator on the stored value. The returned warnings are not acted on here.
        // Requires keys and preferences, so it can only run after initialisation.
        for (final String key : keys) {
            final PreferenceValidator validator = validators.get(key);
            if (validator != null) {
                validator.validate(getValue(key));
            }
        }

        // Refreshes summaries for every key in storage, not only those in keys. Keys with no
        // widget are ignored by updateSummary.
        final Map<String, ?> pairs = preferences.getAll();
        for (final Map.Entry<String, ?> pair : pairs.entrySet()) {
            final String key = pair.getKey();

            updateSummary(key);
        }
    }

    // ============================================================================================
    // Android fragment framework
    // ============================================================================================

    public final String getValue(final String key) {
        // Reads from the storage given at initialisation, not from the preference manager's own
        // file.
        return ProfilePrefs.getPreferenceString(preferences, key);
    }

    /**
     * Prunes the screen before the superclass builds the list view. The casts assume
     * "profile.toolbar" and "start.privacy" are groups. Each lookup may return null, and every
     * removal tolerates that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Disable removal of corporate profiles.
        final PreferenceGroup toolbar = (PreferenceGroup) findPreference("profile.toolbar");
        // Corporate profiles lose the delete entry.
        if (profile != null) {
            if (ProfileSource.CORPORATE == profile.origin) {
                removePreference(toolbar, findPreference("delete.tunnel"));
            }
        }

        // Remove any empty groups
        if (toolbar != null && toolbar.getPreferenceCount() <= 0) {
            // A toolbar left with no children is dropped entirely.
            removePreference(preferenceScreen, toolbar);
        }

        // Remove sign-in settings when they are not applicable.
        final PreferenceGroup signUpGroup = (PreferenceGroup) findPreference("start.privacy");
        // The sign-up group is kept only while the endpoint is registered.
        if (signUpGroup != null && !Endpoint.isRegistered()) {
            ProfileSettingsFragment.removePreference(preferenceScreen, signUpGroup);
        }

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        if (null != view) {
            // Horizontal padding around list contents
            final ListView list = (ListView) view.findViewById(android.R.id.list);
            if (null != list) {
                // Values are raw pixels, not dp, so the visible gap shrinks on denser screens.
                list.setPadding(20, 0, 20, 0);
            }
        }

        return view;
    }
}
