/*
 * Handles the buttons of the certificate options dialog. Positive asks the main controller to pick
 * a file under the parent's dialog id. Negative clears a stored certificate entry, chosen from the
 * dialog id and the current profile's type, then resets the panes. Every handler ends by calling
 * the base class handler.
 */
package unnamed;

import android.content.SharedPreferences;

import alterel.main.main.MainActivity;

final class CertOptionsListener extends DialogButtonCallbacks {
   final CertOptionsDialog parent;

   public CertOptionsListener(CertOptionsDialog parent, AppDialogFragment dialog) {
      super(dialog);
      this.parent = parent;
   }

   @Override
   public final void onPositive(DialogEvent event) {
      CertOptionsDialog optionsDialog = this.parent;
      MainActivity.CONTROLLER.pickFile(optionsDialog.dialogId);
      super.onPositive(event);
   }

   @Override
   public final void onNegative(DialogEvent event) {
      String certName = null;
      CertOptionsDialog optionsDialog = this.parent;
      StoredVpnProfile tunnel = AppConstants.appInstance.currentProfile;
      // Id 11 maps SSL to ssl.cert and IPsec to ipsec.cert, while id 12 maps only SSL to
      // sslserver.cert. Any other id or type leaves certName null, so nothing is cleared and the
      // panes are not reset.
      if (optionsDialog.dialogId == 11) {
         if (tunnel.type == ProfileType.SSL) {
            certName = "ssl.cert";
         } else if (tunnel.type == ProfileType.IPSEC) {
            certName = "ipsec.cert";
         }
      } else if (optionsDialog.dialogId == 12) {
         if (tunnel.type == ProfileType.SSL) {
            certName = "sslserver.cert";
         } else if (tunnel.type == ProfileType.IPSEC) {
            ;
         }
      }

      if (certName != null) {
         // clearing the stored entry removes the certificate
         synchronized(optionsDialog.preferences) {
            SharedPreferences.Editor editor = optionsDialog.preferences.edit();
            editor.putString(certName, "");
            editor.apply();
         }

         FragmentNavigator.resetPanesIfIdle();
      }

      super.onNegative(event);
   }

   @Override
   public final void onNeutral(DialogEvent event) {
      super.onNeutral(event);
   }
}
