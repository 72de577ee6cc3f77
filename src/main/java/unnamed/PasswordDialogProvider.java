/*
 * Builds a password entry dialog: createDialog inflates the input layout, prefills and masks the
 * field, registers it with the fragment for keyboard handling, and wraps it in a confirm dialog.
 * Its OK callback reports the text to the subclass through onPasswordEntered. The key and
 * editor-action listeners are given this provider, the activity and the field, and submitPassword
 * reports the text and closes the dialog, returning true.
 */
package unnamed;

import static unnamed.AppContext.layoutInflater;
import static unnamed.AppContext.resources;

import android.support.annotation.NonNull;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import f0.android.AbstractActivity;

public abstract class PasswordDialogProvider extends DialogProvider {

  private final String initialValue;

  public PasswordDialogProvider () {
    // The no-argument form starts with an empty field.
    this("");
  }

  protected PasswordDialogProvider (String initialValue) {
    this.initialValue = initialValue;
  }

  // Passes the entered password on and closes the dialog.
  static boolean submitPassword (PasswordDialogProvider passwordDialog, AbstractActivity activity, EditText passwordField) {
    passwordDialog.onPasswordEntered(passwordField.getText().toString());
    activity.closeDialog(passwordDialog);
    return true;
  }

  public abstract void onPasswordEntered (String value);

  @Override public final Dialog2 createDialog (@NonNull AbstractActivity activity,
   @NonNull AppDialogFragment passwordFragment) {
    final View rootView = layoutInflater.inflate(LayoutIds.dlg_input_password, null);

    final EditText passwordField = (EditText)rootView.findViewById(ViewIds.password_value);
    passwordField.setText(initialValue);
    passwordField.setOnKeyListener(new KeySubmitListener(this, activity, passwordField));
    passwordField.setOnEditorActionListener(new EditorActionSubmitListener(this, activity, passwordField));
    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
    // Lets the fragment's keyboard handling show and hide the soft keyboard for this field.
    passwordFragment.attachKeyboard(passwordField);

    ConfirmDialog builder = new ConfirmDialog(activity, passwordFragment);
    builder.setTitle(resources.getString(ResourceIds.auth_password_label));
    // The password layout becomes the dialog body.
    builder.setView(rootView, true);
    builder.setPositiveButton(android.R.string.ok);
    builder.setNegativeButton(android.R.string.cancel);
    // The callbacks read passwordField when OK is pressed, so they see whatever was typed.
    builder.setCallbacks(new PasswordButtonCallbacks(this, passwordFragment, passwordField));
    return builder.build();
  }

}
