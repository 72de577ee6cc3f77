/*
 * Asks the user to confirm registration with an endpoint server, or registers without a dialog
 * when no input is needed. Each create or new intent copies the pending request from the shared
 * EndpointConfirmationRequest controller and rebinds the activity to that request id through
 * replaceActivity. On every resume the tunnel is reconnected. Endpoint.canRegisterSilently then
 * decides between opening an EndpointRegistrationDialog and calling Endpoint.registerServer
 * directly.
 */
package alterel.endpoint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import f0.android.AbstractActivity;

import unnamed.EndpointConfirmationRequest;
import unnamed.EndpointRegistrationDialog;
import unnamed.LayoutIds2;
import unnamed.StringUtils;
import unnamed.TunnelManager;

/**
 * Activity handling the case of registration confirmation request from the server.
 */
public final class EndpointConfirmationActivity extends AbstractActivity {
    public static final EndpointConfirmationRequest CONTROLLER;

    static {
        CONTROLLER = new EndpointConfirmationRequest();
    }

    private int lastError;
    private String ip;
    private boolean passwordProtected;
    private int regId;
    private String hostname;
    private String port;
    private String password;

    public EndpointConfirmationActivity() {
        super(CONTROLLER);
    }

    /**
     * Snapshot of the controller's current request. The controller's user is kept as the port and
     * its mode as the last error code.
     */
    private void copyFields() {
        regId = CONTROLLER.registrationId;
        ip = CONTROLLER.host;
        port = CONTROLLER.user;

        this.hostname = CONTROLLER.name;

        password = CONTROLLER.secret;
        passwordProtected = CONTROLLER.requiresSecret;

        lastError = CONTROLLER.mode;
    }

    /**
     * Back presses do nothing, so the back key cannot dismiss the request.
     */
    @Override
    public final void onBackPressed() {
        // Ignore.
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Copied before super.onCreate and replaceActivity, so regId already holds the
        // controller's id when the activity is bound.
        copyFields();
        super.onCreate(savedInstanceState);

        CONTROLLER.replaceActivity(regId, this);

        setContentView(LayoutIds2.activity_empty);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A new intent can carry a different request, so the fields are copied again and the
        // activity is rebound.
        copyFields();
        super.onNewIntent(intent);

        CONTROLLER.replaceActivity(regId, this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        TunnelManager.reconnect();

        TextUtils.isEmpty(password);
        if (!Endpoint.canRegisterSilently(password, passwordProtected, lastError)) {
            // Provide a dialog to enter the passwords.
            // For a known error show an appropriate message.
            final String message = Endpoint.getRegistrationMessage(lastError, hostname, ip);
            final EndpointRegistrationDialog dialog = new EndpointRegistrationDialog(regId, ip, port, message, passwordProtected);
            openDialog(dialog);
        } else {
            // Here the ip is sent as the host and the stored port as the second argument; nulls
            // become empty strings.
            final String p = StringUtils.nullToEmpty(ip);
            final String sn = StringUtils.nullToEmpty(port);
            final String secret = StringUtils.nullToEmpty(password);
            Endpoint.registerServer(p, sn, secret);
        }
    }
}
