/*
 * Builds the confirm dialog that asks the user to enable the network, with Yes and Not Now
 * buttons. EnableNetworkDialogListener handles both buttons, and the flow field is how that
 * listener reaches StartFlow once the user answers.
 */
package unnamed;

import f0.android.AbstractActivity;

final class EnableNetworkDialogFactory extends DialogProvider {

    final StartFlow flow;

    public EnableNetworkDialogFactory(final StartFlow controller) {
        flow = controller;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, fragment);

        dialog.setTitle(ResourceIds2.enable_network_title);
        dialog.setMessage(ResourceIds2.enable_network_detail);

        // The listener gets this factory and not the flow itself, and reads factory.flow when a
        // button is pressed.
        dialog.setCallbacks(new EnableNetworkDialogListener(this, fragment));

        // Yes
        dialog.setPositiveButton(android.R.string.yes);

        // Not Now
        dialog.setNegativeButton(ResourceIds2.enable_network_later);

        return dialog.build();
    }
}
