/*
 * On a connect click, a profile that is deletable but lacks local-id support gets the
 * certificate-required toast instead of connecting; any other profile goes to connectTunnel.
 */
package unnamed;

import android.view.View;

final class TunnelConnectClickListener implements View.OnClickListener {
   final TunnelConnectFragment fragment;

   TunnelConnectClickListener(TunnelConnectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if (fragment.tunnel.isDeletable() && !fragment.tunnel.supportsLocalId()) {
         AppContext.showToast(AppContext.resources.getString(ResourceIds2.connect_tun_requires_cert));
      } else {
         fragment.connectTunnel();
      }
   }
}
