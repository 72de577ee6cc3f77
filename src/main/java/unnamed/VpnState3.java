/*
 * Mutable status shared between the connection code and the notification builder. It holds error
 * and warning flags with the first recorded message, connect times, and the title, text and state
 * that StatusNotifications merges into.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;

public class VpnState3
{
	protected final String TAG = LogTags.getTag();

	public boolean hasError;
	public boolean hasWarning;
	public String errorMessage = "";

	/**
	 * Both start at -1 until a connect time is recorded.
	 */
	public volatile long connectStartTime = -1;
	public volatile long connectEndTime = -1;

	// The current state of the service.
	public int notificationState = NotificationChannel2.FIRST;

	// The following are for displaying notification status:
	public String title = "";
	public String text = "";
	public String detail = "";
	public int titleResId = ResourceIds2.notification_idle_title;
	public InetAddress serverAddress;
	public InetAddress backupAddress;

	public final void recordMessage(String message, boolean error)
	{
		if (!TextUtils.isEmpty(message))
		{
			Log.i(AppContext.appName, message);

			if (error) hasError = true;
			else hasWarning = true;

			// Only the first message is kept; later ones set a flag but do not replace it.
			if (TextUtils.isEmpty(errorMessage)) errorMessage = message;
		}
	}

	public final boolean isUpdateDue()
	{
		boolean update = false;
		long t0 = this.lastUpdateTime, t1;
		// True only once lastUpdateTime is nonzero and at least 250 ms have passed; for example,
		// 300 ms later gives true. A zero lastUpdateTime never reports an update as due.
		if (0 != t0 && 250 <= (t1 = System.currentTimeMillis()) - t0)
		{
			update = true;
		}

		return update;
	}

	public volatile long lastUpdateTime;

	@Override
	public String toString()
	{
		return super.toString();
	}
}
