/*
 * Handles the two buttons of the connection error dialog. Both paths close the fragment's dialog
 * first and finish with the base callback. The positive path restarts the pending connection, and
 * the negative path disconnects its profile.
 */
package unnamed;

final class ConnectionErrorDialogListener
        extends DialogButtonCallbacks {

    final ConnectionErrorDialogFactory owner;
    final AppDialogFragment dialogFragment;

    public ConnectionErrorDialogListener(ConnectionErrorDialogFactory errorDialogFactory, AppDialogFragment appDialogFragment) {
        super(appDialogFragment);
        this.owner = errorDialogFactory;
        this.dialogFragment = appDialogFragment;
    }
    @Override
    public final void onPositive(DialogEvent dialogEvent) {
        ConnectionErrorDialogFactory dialogError = this.owner;
        this.dialogFragment.closeDialog();
        VpnConnection pendingConnection = dialogError.pendingConnection;
        // The old tunnel is stopped before startConnection, so the retry begins from a stopped
        // state and reuses the same options, profile, server, user and password.
        TunnelActionHandler.stopTunnel(pendingConnection);
        TunnelManager.startConnection(pendingConnection.options, pendingConnection.profile, pendingConnection.server, pendingConnection.user, pendingConnection.password);
        super.onPositive(dialogEvent);
    }
    @Override
    public final void onNegative(DialogEvent dialogEvent) {
        ConnectionErrorDialogFactory dialogError = this.owner;
        this.dialogFragment.closeDialog();
        // Cancel does not retry; it disconnects through the connection's options for its profile.
        dialogError.pendingConnection.options.disconnect(dialogError.pendingConnection.profile);
        super.onNegative(dialogEvent);

    }

}
