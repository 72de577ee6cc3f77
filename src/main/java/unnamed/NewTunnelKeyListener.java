/*
 * Key handler for the name field that acts on key-down only. Back saves the name, closes editing
 * and completes user setup; Enter only saves the name and closes editing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class NewTunnelKeyListener implements View.OnKeyListener {
   final NewTunnelFragment fragment;

   NewTunnelKeyListener(NewTunnelFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled = true;
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               fragment.saveNameAndClose();
               TunnelActionHandler.completeUserSetup();
               return handled;
            case KeyEvent.KEYCODE_ENTER:
               fragment.saveNameAndClose();
               return handled;
            default:
               break;
         }
      }

      // Other keys and key-up events return false, so the field handles them normally, including
      // ordinary typing.
      return false;
   }
}
