/*
 * Base for the preference validators. validate returns null for a valid value or a message
 * otherwise, and onPreferenceChange turns a message into a toast and vetoes the change. The base
 * rule rejects only empty values.
 */
package unnamed;

import android.support.v7.preference.Preference;
import android.text.TextUtils;

public abstract class PreferenceValidator implements Preference.OnPreferenceChangeListener {

    public String validate(final String value) {
        if (TextUtils.isEmpty(value)) {
            return AppContext.resources.getString(ResourceIds2.settings_not_empty_error);
        }
        return null;
    }

    /**
     * Report an invalid input to the user and reject the change.
     */
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // A null new value becomes an empty string, which the base rule rejects.
        final String value = (newValue == null) ? "" : newValue.toString();
        final String warning = validate(value);

        if (!TextUtils.isEmpty(warning)) {
            // For example, a warning W produces the message "<head>: W", a newline, and then the
            // tail text.
            final String message = AppContext.resources.getString(ResourceIds2.settings_error_head_message) +
                    ": " + warning + "\n" +
                    AppContext.resources.getString(ResourceIds2.settings_error_tail_message);

            AppContext.showToast(message);
            // Returning false makes the preference framework keep the old value.
            return false;
        }

        return true;
    }
}
