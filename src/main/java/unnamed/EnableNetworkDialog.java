package unnamed;

import f0.android.AbstractActivity;

/**
 * Shown when the network isn't ready. "Yes" turns on Wi-Fi and connects, the neutral button opens
 * Wi-Fi settings, and there is no negative button.
 */
final class EnableNetworkDialog extends DialogProvider {
   final FeatureBase tunnel;

   public EnableNetworkDialog(FeatureBase tunnel) {
      this.tunnel = tunnel;
   }

   @Override
   public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
      ConfirmDialog confirm = new ConfirmDialog(activity, dialog);
      confirm.setTitle(StringRes2.enable_network_title);
      confirm.setMessage(StringRes2.enable_network_detail);
      confirm.setPositiveButton(android.R.string.yes);
      confirm.setNeutralButton(StringRes2.enable_network_configure);
      confirm.setCallbacks(new EnableNetworkListener(this, dialog));
      return confirm.create();
   }
}
