/*
 * Gets a user name and password for a profile and starts login. connect logs in at once with the
 * profile's stored credentials when TunnelController allows skipping login and no user is missing.
 * Otherwise it opens this dialog, prefilled with those credentials. Confirming goes through
 * LoginCredentialsListener back to saveAndConnect, which stores the values on the app instance
 * before calling startLogin.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import f0.android.AbstractActivity;

import alterel.main.main.MainActivity;

final class LoginCredentialsDialog extends DialogProvider {
   final StoredVpnProfile tunnel;
   private final String user;
   private final String password;

   private LoginCredentialsDialog(StoredVpnProfile tunnel, String user, String password) {
      this.tunnel = tunnel;
      this.user = user;
      this.password = password;
   }

   static void saveAndConnect(StoredVpnProfile tunnel, String user, String password) {
      // The values are set on the shared app instance first, so they are already in place when
      // startLogin runs.
      AppConstants.appInstance.savedUser = user;
      AppConstants.appInstance.savedPassword = password;
      AppConstants.appInstance.startLogin(tunnel);
   }

   public static void connect(StoredVpnProfile tunnel) {
      // Null credentials become empty strings, so neither the dialog fields nor saveAndConnect
      // ever receive null.
      String user = StringUtils.nullToEmpty(tunnel.getUser());
      String password = StringUtils.nullToEmpty(tunnel.getPassword());
      if (TunnelController.canSkipLogin(tunnel) && !AppConstants.appInstance.userMissing) {
         saveAndConnect(tunnel, user, password);
      } else {
         MainActivity.CONTROLLER.openDialog(new LoginCredentialsDialog(tunnel, user, password));
      }

   }

   @Override
   public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
      View view = AppContext.layoutInflater.inflate(LayoutIds2.dlg_login_credentials, null);
      EditText userField = (EditText)view.findViewById(ViewIds2.username_value);
      EditText passwordField = (EditText)view.findViewById(ViewIds2.password_value);
      userField.setText(this.user);
      passwordField.setText(this.password);
      passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
      // The keyboard goes to the user field when no user is known, and to the password field
      // otherwise.
      if (TextUtils.isEmpty(this.user)) {
         dialog.attachKeyboard(userField);
      } else {
         dialog.attachKeyboard(passwordField);
      }

      ConfirmDialog confirm = new ConfirmDialog(activity, dialog);
      String title = this.tunnel.title;
      String message = AppContext.resources.getString(AppConstants.appInstance.loginMessageId);
      // The title is built from the login message and the profile title. If both are empty it uses
      // the generic this-VPN text; if only the title is set it uses the title. If both are set it
      // uses the message, a newline, then the title; if only the message is set it keeps the
      // message.
      if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
         message = AppContext.resources.getString(ResourceIds2.tunnel_this_vpn);
      } else if (!TextUtils.isEmpty(title)) {
         if (TextUtils.isEmpty(message)) {
            message = title;
         } else {
            message = message + "\n" + title;
         }
      }

      confirm.setTitle(message);
      confirm.setView(view, true);
      confirm.setPositiveButton(ResourceIds2.tunnel_login_default_message);
      confirm.setNegativeButton(android.R.string.cancel);
      confirm.setCallbacks(new LoginCredentialsListener(this, dialog, userField, passwordField));
      return confirm.build();
   }
}
