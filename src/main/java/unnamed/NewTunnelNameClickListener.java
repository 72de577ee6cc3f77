/*
 * Tapping the name field makes it editable again after saveNameAndClose has locked it.
 */
package unnamed;

import android.view.View;

final class NewTunnelNameClickListener implements View.OnClickListener {
   final NewTunnelFragment fragment;

   NewTunnelNameClickListener(NewTunnelFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      fragment.focusNameField();
   }
}
