/*
 * Builds the delete-VPN confirmation dialog. It passes the controller and stored profile to
 * DeleteVpnDialogListener, which does the removal. Both objects are kept in package-visible fields
 * for that listener.
 */
package unnamed;

import f0.android.AbstractActivity;

public final class DeleteVpnDialogFactory
        extends DialogProvider {
    final TunnelController vpnProfile;
    final StoredVpnProfile profileData;

    public DeleteVpnDialogFactory(TunnelController profileToDelete, StoredVpnProfile profileData) {
        super();
        this.vpnProfile = profileToDelete;
        this.profileData = profileData;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity mainActivity, AppDialogFragment fragment) {

        ConfirmDialog confirmDialog = new ConfirmDialog(mainActivity, fragment);
        confirmDialog.setTitle(ResourceIds2.delete_vpn_confirmation_title);
        confirmDialog.setMessage(ResourceIds2.delete_vpn_confirmation_message);
        // The buttons are inverted from the usual pattern: positive is Cancel and the delete
        // confirmation is the negative button, which is why the listener acts in onNegative.
        confirmDialog.setPositiveButton(android.R.string.cancel);
        confirmDialog.setNegativeButton(ResourceIds2.alterel_delete_yes_label);
        confirmDialog.setCallbacks(new DeleteVpnDialogListener(this, fragment));

        return confirmDialog.build();
    }
}
