/*
 * Builds a Continue/Exit warning dialog only when AppConstants.requiresTlsWorkaround is false.
 * When it is true, createDialog returns null and builds no dialog. LegacyAndroidDialogListener
 * handles the buttons: Continue completes setup and Exit quits.
 */
package unnamed;

import f0.android.AbstractActivity;

final class LegacyAndroidDialogFactory extends DialogProvider {

    final StartFlow flow;

    public LegacyAndroidDialogFactory(StartFlow controller) {
        flow = controller;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        DialogEvent d = null;

        // When the workaround flag is set, this branch is skipped and d stays null.
        if (!AppConstants.requiresTlsWorkaround) {
            final ConfirmDialog dialog = new ConfirmDialog(activity, fragment);

            dialog.setTitle(AppContext.appName);
            dialog.setMessage(ResourceIds2.splash_dont_android_4_4);

            dialog.setCallbacks(new LegacyAndroidDialogListener(this, fragment));

            // Continue
            dialog.setPositiveButton(ResourceIds2.splash_continue_label);

            // Exit
            dialog.setNegativeButton(ResourceIds2.alterel_quit_menu_item);

            d = dialog.build();
        }

        return d;
    }
}
