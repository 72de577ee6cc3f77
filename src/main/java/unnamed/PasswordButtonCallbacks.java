/*
 * Button handling for the password dialog: positive passes the field's current text to
 * onPasswordEntered before the base positive handling, while negative runs only the base handling,
 * so cancelling never reports a password.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.widget.EditText;

final class PasswordButtonCallbacks extends DialogButtonCallbacks {

  final PasswordDialogProvider passwordDialog;
  final AppDialogFragment dialogFragment;
  final EditText passwordField;

  public PasswordButtonCallbacks (@NonNull PasswordDialogProvider passwordDialog,
   @NonNull AppDialogFragment dialogFragment, @NonNull EditText passwordField) {
    super(dialogFragment);
    this.passwordDialog = passwordDialog;
    this.dialogFragment = dialogFragment;
    this.passwordField = passwordField;
  }

  @Override public final void onPositive (@NonNull DialogEvent event) {
    final PasswordDialogProvider passwordDialog = this.passwordDialog;
    passwordDialog.onPasswordEntered(passwordField.getText().toString());
    super.onPositive(event);
  }

  @Override public final void onNegative (@NonNull DialogEvent event) {
    super.onNegative(event);
  }

}
