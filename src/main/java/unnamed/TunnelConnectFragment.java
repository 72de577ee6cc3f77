/*
 * Shows the current profile with connect and settings buttons. connectTunnel starts the login flow
 * when the network is ready, and opens the enable-network dialog otherwise. The two listener
 * classes read the tunnel field and call back into this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alterel.main.main.MainActivity;

public final class TunnelConnectFragment extends BaseFragment {
   /**
    * Set from the app's current profile in onCreateView; it is null until then, which
    * connectTunnel checks.
    */
   StoredVpnProfile tunnel;
   private final View.OnClickListener connectClickListener = new TunnelConnectClickListener(this);
   private final View.OnClickListener settingsClickListener = new TunnelSettingsClickListener(this);

   final void connectTunnel() {
      if (this.tunnel != null) {
         if (TunnelManager.isNetworkReady()) {
            LoginCredentialsDialog.connect(this.tunnel);
         } else {
            MainActivity.CONTROLLER.openDialog(new EnableNetworkDialog(this.tunnel));
         }

      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      StoredVpnProfile profile = AppConstants.appInstance.currentProfile;
      boolean networkReady = TunnelManager.isNetworkReady();
      this.tunnel = profile;
      View view = inflater.inflate(LayoutIds2.frag_tunnel_connect, container, false);
      TextView label = (TextView)view.findViewById(ViewIds2.tunnel_reconntect_user_label);
      String title = this.tunnel.title;
      label.setText(TextUtils.isEmpty(title) ? AppContext.resources.getString(ResourceIds2.tunnel_this_vpn) : title);
      // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label text is 25sp.
      label.setTextSize(2, 25.0F);
      View connectButton = view.findViewById(ViewIds2.tunnel_reconnect_connect_button);
      View settingsButton = view.findViewById(ViewIds2.tunnel_reconnect_setting_button);
      // Network readiness is read once, when the view is created. Without a ready network the
      // connect button is hidden rather than disabled.
      if (networkReady) {
         connectButton.setOnClickListener(this.connectClickListener);
      } else {
         connectButton.setVisibility(8);
      }

      settingsButton.setOnClickListener(this.settingsClickListener);
      // When a user is missing, connecting starts automatically, but only once. Setting
      // passwordMissing first stops later view creations from repeating it.
      if (AppConstants.appInstance.userMissing && !AppConstants.appInstance.passwordMissing) {
         AppConstants.appInstance.passwordMissing = true;
         this.connectTunnel();
      }

      return view;
   }
}
