/*
 * Imports a certificate when the password dialog is confirmed. It reads the file from the URI and
 * lists its aliases with the typed password. On success it stores the certificate in the current
 * profile's preferences, under a file name chosen by the profile type.
 */
package unnamed;

import android.widget.EditText;

final class ImportCertListener extends DialogButtonCallbacks {
   final ImportCertDialog parent;
   final AppDialogFragment dialog;
   final EditText passwordField;

   public ImportCertListener(ImportCertDialog parent, AppDialogFragment dialog, EditText passwordField) {
      super(dialog);
      this.parent = parent;
      this.dialog = dialog;
      this.passwordField = passwordField;
   }

   @Override
   public final void onPositive(DialogEvent event) {
      ImportCertDialog importDialog = this.parent;
      AppDialogFragment dialog = this.dialog;
      String password = this.passwordField.getText().toString();
      dialog.closeDialog();
      byte[] certData = FileUtils.readUri(importDialog.uri);
      String[] aliases = KeyStoreStorage.listAliases(certData, password);
      if (certData != null && aliases != null) {
         // Index 0 is used as the key alias, and index 1 as a summary that also becomes the app's
         // gateway host.
         String alias = aliases[0];
         String summary = aliases[1];
         AppConstants.appInstance.gatewayHost = summary;
         StoredVpnProfile tunnel = AppConstants.appInstance.currentProfile;
         String fileName = null;
         if (tunnel.type == ProfileType.IPSEC) {
            fileName = "ipsec.cert";
         } else if (tunnel.type == ProfileType.SSL) {
            fileName = "ssl.cert";
         }

         if (fileName != null) {
            KeyStoreStorage.saveKeyStore(AppContext.getPreferences(tunnel.name), fileName, certData, password, alias, summary);
            FragmentNavigator.resetPanesIfIdle();
         }
      } else if (!password.isEmpty()) {
         AppContext.showToastForResource(ResourceIds2.importcert_wrong_password);
      }

      super.onPositive(event);
   }
}
