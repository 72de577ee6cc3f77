/*
 * Handles clicks on the server certificate entry of SslPreferenceFragment. When the preference
 * exists and a server certificate value is stored, it opens the certificate options dialog,
 * otherwise a file pick, both with request code 12.
 */
package unnamed;

import android.support.v7.preference.Preference;
import android.support.v7.preference.Preference.OnPreferenceClickListener;
import android.text.TextUtils;

import alterel.main.main.MainActivity;

final class ServerCertClickListener implements OnPreferenceClickListener {
    final SslPreferenceFragment fragment;

    ServerCertClickListener(SslPreferenceFragment sslPreferenceFragment) {
        fragment = sslPreferenceFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String sslServerCertSummary = SslVpnSettings.getServerCertificate(fragment.preferences);
        // The lookup is refreshed on every click and written back to the fragment field that the
        // check below reads.
        fragment.sslServerCertPreference = fragment.findPreferenceSafe("sslserver.cert");
        if (fragment.sslServerCertPreference != null && !TextUtils.isEmpty(sslServerCertSummary))
            MainActivity.CONTROLLER.openDialog(
            new CertOptionsDialog(12, fragment.preferences));
        else
            MainActivity.CONTROLLER.pickFile(12);
        return false;
    }
}
