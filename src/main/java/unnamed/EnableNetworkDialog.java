/*
 * Builds a confirmation dialog, opened by TunnelConnectFragment when the network is not ready,
 * with a yes button and a configure button. It keeps the profile so that EnableNetworkListener can
 * connect it after turning Wi-Fi on.
 */
package unnamed;

import f0.android.AbstractActivity;

final class EnableNetworkDialog extends DialogProvider {
   final StoredVpnProfile tunnel;

   public EnableNetworkDialog(StoredVpnProfile tunnel) {
      this.tunnel = tunnel;
   }

   @Override
   public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
      ConfirmDialog confirm = new ConfirmDialog(activity, dialog);
      confirm.setTitle(ResourceIds2.enable_network_title);
      confirm.setMessage(ResourceIds2.enable_network_detail);
      confirm.setPositiveButton(android.R.string.yes);
      confirm.setNeutralButton(ResourceIds2.enable_network_configure);
      confirm.setCallbacks(new EnableNetworkListener(this, dialog));
      return confirm.build();
   }
}
