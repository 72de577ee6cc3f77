/*
 * Click handler for the certificate summary row. It re-reads the stored certificate summary. If
 * one exists it opens CertOptionsDialog, and if not it goes straight to the file picker; both use
 * the value 11.
 */
package unnamed;

import android.support.v7.preference.Preference;
import android.text.TextUtils;

import alterel.main.main.MainActivity;

final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    final IpsecBasePreferenceFragment owner;

    PreferenceClickHandler(IpsecBasePreferenceFragment fragment1) {
        owner = fragment1;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String certSummary = KeyStoreStorage.loadSummary(this.owner.preferences, "ipsec.cert");
        // The owner's row reference is looked up again on every click, so the decision reflects
        // the current preference tree.
        owner.ipsecCertPref =  owner.findPreferenceSafe("ipsec.cert.summary");
        if (owner.ipsecCertPref != null && !TextUtils.isEmpty(certSummary)) {
            DeferredActivityLauncher dialogController = MainActivity.CONTROLLER;
            dialogController.openDialog(new CertOptionsDialog(11, owner.preferences));
        } else {
            DeferredActivityLauncher dialogController = MainActivity.CONTROLLER;
            dialogController.pickFile(11);
        }

        // Returning false reports the click as unhandled to the preference framework.
        return false;
    }
}
