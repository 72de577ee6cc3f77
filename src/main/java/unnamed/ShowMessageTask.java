/*
 * Runnable that replaces any showing message screen. It finishes the request's activity, stores
 * the new message on the request, then launches the activity again.
 */
package unnamed;

public final class ShowMessageTask extends LoggingRunnable {
    final EndpointShowMessageRequest request;
    private final String message;

    public ShowMessageTask(EndpointShowMessageRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    @Override
    public final void run() {
        EndpointShowMessageRequest request = this.request;
        String message = this.message;
        // Finishing first makes the relaunch show the new message rather than leaving an older
        // screen up.
        request.finishActivity();
        request.message = message;
        request.launchTarget();
    }
}
