/*
 * Handles clicks on the client certificate entry of SslPreferenceFragment. With a stored
 * certificate summary it opens the certificate options dialog, otherwise it starts a file pick,
 * both under request code 11.
 */
package unnamed;

import android.support.v7.preference.Preference;
import android.support.v7.preference.Preference.OnPreferenceClickListener;
import android.text.TextUtils;

import alterel.main.main.MainActivity;

final class CertClickListener implements OnPreferenceClickListener {
    final SslPreferenceFragment fragment;

    CertClickListener(SslPreferenceFragment sslPreferenceFragment) {
        fragment = sslPreferenceFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String sslCertSummary = KeyStoreStorage.loadSummary(fragment.preferences, "ssl.cert");
        // The lookup is repeated on each click and written back to the fragment's field, so the
        // check below sees the current preference.
        fragment.sslCertPreference = fragment.findPreferenceSafe("ssl.cert.summary");
        if (fragment.sslCertPreference != null && !TextUtils.isEmpty(sslCertSummary))
            MainActivity.CONTROLLER.openDialog(
            new CertOptionsDialog(11, fragment.preferences));
        else
            MainActivity.CONTROLLER.pickFile(11);
        // Returning false tells the preference framework that the click was not consumed.
        return false;
    }
}
