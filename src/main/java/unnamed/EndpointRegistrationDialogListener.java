/*
 * Button callbacks for the endpoint registration dialog. Register runs the superclass handler and
 * then the owner's confirmRegistration. Cancel runs the superclass handler, closes the dialog,
 * tells Endpoint to cancel registration for the owner's host and name, and clears the pending
 * confirmation for the owner's server id.
 */
package unnamed;

import alterel.endpoint.Endpoint;
import alterel.endpoint.EndpointConfirmationActivity;

final class EndpointRegistrationDialogListener extends DialogButtonCallbacks {
    public EndpointRegistrationDialogListener(EndpointRegistrationDialog owner, AppDialogFragment dialog) {
        super(dialog);
        this.owner = owner;
        this.dialog = dialog;
        // owner and registration hold the same object.
        this.registration = owner;
    }

    /**
     * Instance data
     */
    final EndpointRegistrationDialog owner;
    final AppDialogFragment dialog;
    final EndpointRegistrationDialog registration;

    @Override
    public final void onPositive(DialogEvent ev) {
        super.onPositive(ev);
        registration.confirmRegistration(dialog);
    }

    @Override
    public final void onNegative(DialogEvent ev) {
        super.onNegative(ev);
        EndpointRegistrationDialog owner = registration;
        AppDialogFragment dialog = this.dialog;

        dialog.closeDialog();
        // Null host or name are passed as empty strings, matching what registration sends.
        Endpoint.cancelRegistration(StringUtils.nullToEmpty(owner.host),
                StringUtils.nullToEmpty(owner.name));
        EndpointConfirmationActivity.CONTROLLER.cancelIfCurrent(owner.serverId);
    }
}
