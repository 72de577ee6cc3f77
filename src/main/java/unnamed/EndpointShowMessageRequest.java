package unnamed;

import alterel.endpoint.EndpointShowMessageActivity;

/**
 * Deferred launcher bound to EndpointShowMessageActivity, carrying the message that
 * ShowMessageTask sets before launching.
 */
public final class EndpointShowMessageRequest extends DeferredActivityLauncher {
    String message;

    public EndpointShowMessageRequest() {
        super(EndpointShowMessageActivity.class);
    }
}
