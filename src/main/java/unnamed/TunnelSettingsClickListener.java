/*
 * Opens the tunnel's settings through applyTunnelSettings. A non-editable tunnel first gets a
 * read-only toast but still proceeds, and a null tunnel does nothing.
 */
package unnamed;

import android.view.View;

final class TunnelSettingsClickListener implements View.OnClickListener {
   final TunnelConnectFragment fragment;

   TunnelSettingsClickListener(TunnelConnectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if (fragment.tunnel != null) {
         if (!fragment.tunnel.isEditable()) {
            AppContext.showToast(AppContext.resources.getString(ResourceIds2.connect_tun_read_only));
         }

         AppConstants.appInstance.applyTunnelSettings(fragment.tunnel);
      }

   }
}
