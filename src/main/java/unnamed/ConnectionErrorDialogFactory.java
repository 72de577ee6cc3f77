/*
 * Builds the error confirm dialog for a failed VPN connection, with a message filled from the
 * pending connection's profile local id and pending error. The connection stays in a
 * package-visible field so ConnectionErrorDialogListener can read it later. That listener retries
 * the connection on the positive button and disconnects on the negative one.
 */
package unnamed;

import f0.android.AbstractActivity;

public final class ConnectionErrorDialogFactory
        extends DialogProvider {
    /**
     * Read by ConnectionErrorDialogListener, so its profile, options, server and credentials must
     * still be valid when a button is pressed.
     */
    final VpnConnection pendingConnection;
    private final boolean reconnectEnabled;

    public ConnectionErrorDialogFactory(VpnConnection pendingConnection, boolean reconnectEnabled) {
        this.pendingConnection = pendingConnection;
        this.reconnectEnabled = reconnectEnabled;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity mainActivity, AppDialogFragment fragment) {
        String errorMessage = AppContext.resources.getString(ResourceIds2.alterel_connection_error_message,
                this.pendingConnection.profile.localId,
                this.pendingConnection.options.pendingError
        );
        ConfirmDialog confirmDialog = new ConfirmDialog(mainActivity, fragment);
        confirmDialog.setStyle(DialogStyle.ERROR);
        confirmDialog.setTitle(ResourceIds2.alterel_connection_error_title);
        confirmDialog.setMessage(errorMessage);
        // The reconnect label goes on the positive button only when reconnect is enabled;
        // otherwise null is passed. The positive callback is what stops and restarts the tunnel.
        if (this.reconnectEnabled) {
            confirmDialog.setPositiveButton(ResourceIds2.tunnel_reconnect_label);
        } else {
            confirmDialog.setPositiveButton(null);
        }
        confirmDialog.setNegativeButton(android.R.string.cancel);
        confirmDialog.setCallbacks(new ConnectionErrorDialogListener(this, fragment));
        return confirmDialog.build();
    }
}
