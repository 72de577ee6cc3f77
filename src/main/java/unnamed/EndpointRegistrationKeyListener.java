/*
 * Key listener for the registration key field that forwards every key event to the owning dialog's
 * handleKey, which confirms on Enter key-down. Returning that result tells Android whether the
 * event was consumed, so other keys still reach the field as normal typing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class EndpointRegistrationKeyListener implements View.OnKeyListener {
    EndpointRegistrationKeyListener(EndpointRegistrationDialog owner, AppDialogFragment dialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.registration = owner;
    }

    /**
     * Instance data
     */
    final EndpointRegistrationDialog owner;
    final AppDialogFragment dialog;
    final EndpointRegistrationDialog registration;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        EndpointRegistrationDialog owner = registration;
        AppDialogFragment dialog = this.dialog;

        return owner.handleKey(dialog, keyCode, event);
    }
}
