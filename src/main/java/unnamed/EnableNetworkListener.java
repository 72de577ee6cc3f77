/*
 * Reacts to the network dialog. Yes closes it, turns Wi-Fi on and starts the connect flow for the
 * stored profile. Configure closes it and opens the system Wi-Fi settings screen.
 */
package unnamed;

import android.content.Intent;

import alterel.main.main.MainActivity;

final class EnableNetworkListener extends DialogButtonCallbacks {
   final EnableNetworkDialog parent;
   final AppDialogFragment dialog;

   public EnableNetworkListener(EnableNetworkDialog parent, AppDialogFragment dialog) {
      super(dialog);
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onPositive(DialogEvent event) {
      EnableNetworkDialog networkDialog = this.parent;
      this.dialog.closeDialog();
      NetUtils.enableWifi();
      LoginCredentialsDialog.connect(networkDialog.tunnel);
      super.onPositive(event);
   }

   @Override
   public final void onNeutral(DialogEvent event) {
      this.dialog.closeDialog();
      // The action string is the standard Android intent action for the Wi-Fi settings screen.
      MainActivity.CONTROLLER.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
      super.onNeutral(event);
   }
}
