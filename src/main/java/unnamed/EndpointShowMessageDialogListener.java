/*
 * Callbacks for the endpoint message dialog. Any of the three buttons runs the superclass handler,
 * then clears the controller's message and finishes the hosting activity.
 */
package unnamed;

import f0.android.AbstractActivity;

import alterel.endpoint.EndpointShowMessageActivity;

final class EndpointShowMessageDialogListener extends DialogButtonCallbacks {
    public EndpointShowMessageDialogListener(EndpointShowMessageDialog owner, AppDialogFragment dialog, AbstractActivity activity) {
        super(dialog);
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Instance data
     */
    final EndpointShowMessageDialog owner;
    final AppDialogFragment dialog;
    final AbstractActivity activity;

    private void dismissMessage() {
        // Clearing the message means a rebuilt dialog finds it empty and finishes instead of
        // showing it again.
        EndpointShowMessageActivity.CONTROLLER.message = null;
        activity.finish();
    }

    @Override
    public final void onPositive(DialogEvent ev) {
        super.onPositive(ev);
        dismissMessage();
    }

    @Override
    public final void onNegative(DialogEvent ev) {
        super.onNegative(ev);
        dismissMessage();
    }

    @Override
    public final void onNeutral(DialogEvent ev) {
        super.onNeutral(ev);
        dismissMessage();
    }
}
