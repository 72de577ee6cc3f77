/*
 * Sign-in task run against a Google Play services client. doExecute takes the client's service and
 * calls signIn with the client's config and a callback that reports back to this task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class GmsApiRequest extends AbstractResultTask {
    GmsApiRequest(Request request) {
        super(request);
    }

    @Override
    protected final void doExecute(final BaseTask2 baseTask2) throws RemoteException {
        SignInApiClient client = (SignInApiClient) baseTask2;

        SignInService service = (SignInService) client.getService();
        ResultCallbackAdapter callback = new ResultCallbackAdapter(this);
        service.signIn(callback, client.config);
    }

    @Override
    protected final ResultStatus createFailedResult(Status status) {
        // A failure Status is returned directly as the failed result.
        return status;
    }
}
