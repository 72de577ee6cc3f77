/*
 * Validates the new-tunnel form when create is clicked and starts an asynchronous name check for
 * the chosen type.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

final class NewTunnelCreateClickListener implements View.OnClickListener {
   final NewTunnelFragment fragment;

   NewTunnelCreateClickListener(NewTunnelFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      String name = StringUtils.trimOrEmpty(fragment.nameField.getText().toString());
      ProfileType type = null;
      // An empty trimmed name, or no selected type, shows a toast and leaves type null, so no task
      // starts. IPsec is checked before SSL.
      if (TextUtils.isEmpty(name)) {
         AppContext.showToastForResource(ResourceIds2.new_tun_enter_name);
      } else if (fragment.ipsecRadio.isChecked()) {
         fragment.saveNameAndClose();
         type = ProfileType.IPSEC;
      } else if (fragment.sslRadio.isChecked()) {
         fragment.saveNameAndClose();
         type = ProfileType.SSL;
      } else {
         AppContext.showToastForResource(ResourceIds2.new_tun_select_type);
      }

      if (type != null) {
         // The task receives the trimmed name, not the raw field text.
         AppContext.executeAsync(new TunnelNameCheckTask(name, type), new Void[0]);
      }
   }
}
