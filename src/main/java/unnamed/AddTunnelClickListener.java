/*
 * Forwards each click to addTunnel on the shared app instance, ignoring the view.
 */
package unnamed;

import android.view.View;

final class AddTunnelClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      AppConstants.appInstance.addTunnel();
   }
}
