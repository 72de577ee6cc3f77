/*
 * Forwards each click to the same addTunnel call on the shared app instance, ignoring the view.
 */
package unnamed;

import android.view.View;

final class AddVpnClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      AppConstants.appInstance.addTunnel();
   }
}
