/*
 * Reacts to the delete confirmation by closing the dialog and calling ProfileStore.clearProfile.
 * Only a true result navigates to the HELLO screen. The positive (Cancel) button keeps the base
 * behaviour.
 */
package unnamed;

final class DeleteVpnDialogListener extends DialogButtonCallbacks {

    final DeleteVpnDialogFactory owner;
    final AppDialogFragment dialogFragment;

    public DeleteVpnDialogListener(DeleteVpnDialogFactory deleteVpnDialogFactory, AppDialogFragment appDialogFragment) {
        super(appDialogFragment);
        this.owner = deleteVpnDialogFactory;
        this.dialogFragment = appDialogFragment;
    }

    @Override
    public final void onNegative(DialogEvent dialogEvent) {
        DeleteVpnDialogFactory dialogFactory= this.owner;
        this.dialogFragment.closeDialog();
        boolean profileOperation = ProfileStore.clearProfile(
                dialogFactory.vpnProfile,
                dialogFactory.profileData);
        // When clearProfile returns false the screen stays where it is; the base negative handling
        // runs either way.
        if (profileOperation) {
            Screen2.HELLO.navigate(dialogFactory.vpnProfile);
        }
        super.onNegative(dialogEvent);
    }
}
