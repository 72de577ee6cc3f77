/*
 * Handles the login dialog's buttons. Login reads both fields, closes the dialog and passes the
 * typed values to saveAndConnect. Cancel closes the dialog and clears the app's login fields.
 */
package unnamed;

import android.widget.EditText;

final class LoginCredentialsListener extends DialogButtonCallbacks {
   final LoginCredentialsDialog parent;
   final AppDialogFragment dialog;
   final EditText userField;
   final EditText passwordField;

   public LoginCredentialsListener(LoginCredentialsDialog parent, AppDialogFragment dialog, EditText userField, EditText passwordField) {
      super(dialog);
      this.parent = parent;
      this.dialog = dialog;
      this.userField = userField;
      this.passwordField = passwordField;
   }

   @Override
   public final void onPositive(DialogEvent event) {
      LoginCredentialsDialog loginDialog = this.parent;
      AppDialogFragment dialog = this.dialog;
      EditText userInput = this.userField;
      EditText passwordInput = this.passwordField;
      // Values are taken exactly as typed, without trimming; empty fields give empty strings.
      String user = userInput.getText().toString();
      String password = passwordInput.getText().toString();
      dialog.closeDialog();
      LoginCredentialsDialog.saveAndConnect(loginDialog.tunnel, user, password);
      super.onPositive(event);
   }

   @Override
   public final void onNegative(DialogEvent event) {
      this.dialog.closeDialog();
      // Cancel never starts a login; it only clears the login fields on the app instance.
      AppConstants.appInstance.clearLoginFields();
      super.onNegative(event);
   }
}
