/*
 * Displays an endpoint message dialog. The activity passes the shared EndpointShowMessageRequest
 * controller to its base class, registers itself with it in onCreate, and opens a new
 * EndpointShowMessageDialog each time it is created; Endpoint.showMessage posts its messages
 * through this same controller.
 */
package alterel.endpoint;

import android.os.Bundle;

import f0.android.AbstractActivity;

import unnamed.EndpointShowMessageDialog;
import unnamed.EndpointShowMessageRequest;

/**
 * Activity showing a message dialog for the endpoint.
 */
public class EndpointShowMessageActivity extends AbstractActivity {
    public static final EndpointShowMessageRequest CONTROLLER;

    static {
        CONTROLLER = new EndpointShowMessageRequest();
    }

    public EndpointShowMessageActivity() {
        super(CONTROLLER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CONTROLLER.setActivity(this);

        final EndpointShowMessageDialog dialog = new EndpointShowMessageDialog();
        
        openDialog(dialog);
    }
}
