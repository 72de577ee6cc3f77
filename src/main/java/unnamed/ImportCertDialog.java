/*
 * Asks for the password of the certificate file at the stored URI, using a single text field that
 * gets the keyboard. ImportCertListener reads that field and the URI when the yes button is
 * pressed.
 */
package unnamed;

import android.net.Uri;
import android.widget.EditText;

import f0.android.AbstractActivity;

final class ImportCertDialog extends DialogProvider {
   final Uri uri;

   public ImportCertDialog(Uri uri) {
      this.uri = uri;
   }

   @Override
   public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
      EditText passwordField = new EditText(activity);
      dialog.attachKeyboard(passwordField);
      ConfirmDialog confirm = new ConfirmDialog(activity, dialog);
      confirm.setTitle(AppContext.resources.getString(ResourceIds2.auth_password_label));
      confirm.setView(passwordField, true);
      confirm.setPositiveButton(android.R.string.yes);
      confirm.setCallbacks(new ImportCertListener(this, dialog, passwordField));
      return confirm.build();
   }
}
