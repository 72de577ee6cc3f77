/*
 * Image-load task that, once the base post-execute step has run, shows the username dialog on the
 * hosting main activity.
 */
package unnamed;

import alterel.main.main.MainActivity;

public final class MainTokenTask extends ImageLoadTask
{
	public MainTokenTask(String name, MainActivity host, String value)
	{
		super(name, host, null, value);
	}

	@Override
	public final void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		UsernameDialog.show((MainActivity) activity);
	}
}
