/*
 * Passes each status it receives, cast to ResultStatus, to the wrapped request's
 * createFailedResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter extends ResultCallback
{
	private GmsApiRequest callback;
	
	ResultCallbackAdapter(GmsApiRequest callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onResult(Status status)
	{
		callback.createFailedResult((ResultStatus)status);
	}
}
