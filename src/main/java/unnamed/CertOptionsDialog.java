/*
 * Builds a three-button dialog offering to pick a new certificate, remove the current one, or
 * cancel. The dialog id and preferences given to the constructor are read later by
 * CertOptionsListener, which uses them to decide which certificate entry the buttons act on.
 */
package unnamed;

import android.content.SharedPreferences;

import f0.android.AbstractActivity;

public final class CertOptionsDialog extends DialogProvider {
   final int dialogId;
   final SharedPreferences preferences;

   public CertOptionsDialog(int dialogId, SharedPreferences preferences) {
      this.dialogId = dialogId;
      this.preferences = preferences;
   }

   @Override
   public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
      ConfirmDialog confirm = new ConfirmDialog(activity, dialog);
      confirm.setTitle(ResourceIds2.selectcert_title);
      confirm.setPositiveButton(ResourceIds2.selectcert_select_new_cert);
      confirm.setNegativeButton(ResourceIds2.selectcert_remove_cert);
      confirm.setNeutralButton(android.R.string.cancel);
      confirm.setCallbacks(new CertOptionsListener(this, dialog));
      return confirm.build();
   }
}
