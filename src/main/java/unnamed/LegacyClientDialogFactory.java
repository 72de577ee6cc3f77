/*
 * Builds a dialog whose body comes from the dlg_two_alterel_legacy layout, with the message and
 * footer text set to null. Its only button is Exit, which LegacyClientDialogListener handles, so
 * this dialog gives the user no way to continue.
 */
package unnamed;

import f0.android.AbstractActivity;

final class LegacyClientDialogFactory extends DialogProvider {

    private final StartFlow flow;

    public LegacyClientDialogFactory(StartFlow startFlow) {
        flow = startFlow;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, fragment);

        dialog.setTitle(AppContext.appName);

        dialog.setMessage(null);

        dialog.setContentLayout(LayoutIds2.dlg_two_alterel_legacy);

        dialog.setFooterText(null);

        dialog.setCallbacks(new LegacyClientDialogListener(this, fragment));

        // Exit (only option)
        dialog.setNegativeButton(ResourceIds2.alterel_quit_menu_item);

        return dialog.build();
    }
}
