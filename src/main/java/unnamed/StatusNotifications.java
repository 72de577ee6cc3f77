/*
 * Builds the app's status notification from a VpnState3. It first merges the new status, title
 * resource and text into that shared state under AppContext.LOCK, then reads the merged values
 * back. Outside the lock, it creates the low-importance channel on API 26 and above if absent,
 * picks an icon by connection state, and logs the title and message.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import alterel.main.main.MainActivity;

public final class StatusNotifications
{
	/**
	 * Used as the channel's user-visible name; it is this class's simple name.
	 */
	private static final String appName = StatusNotifications.class.getSimpleName();
	/**
	 * Channel id. The same string is looked up, created and passed to the builder, so all three
	 * uses must match.
	 */
	private static final String packageName = AppContext.PACKAGE_NAME;
	private static final String channelDescription = AppContext.appName + " notifications";

	public static Notification buildNotification(VpnState3 state, int titleId, String text, int status, boolean sticky)
	{
		String title, message;
		int notificationState;
		synchronized (AppContext.LOCK)
		{
			// Java monitors are reentrant, so this inner block on the lock already held does not
			// wait.
			synchronized (AppContext.LOCK)
			{
				// Update the in-memory version here.
				if (NotificationChannel2.FIRST != status) state.notificationState = status;
				// A positive titleId other than the no-title marker replaces the stored title
				// resource. Zero, a negative value or the marker keep the previous one, and the
				// next check falls back to the idle title if what remains is unusable.
				if (0 < titleId && ResourceIds2.notification_no_title != titleId) state.titleResId = titleId;
				if (0 >= state.titleResId || ResourceIds2.notification_no_title == state.titleResId)
					state.titleResId = ResourceIds2.notification_idle_title;
				title = AppContext.resources.getString(state.titleResId);
				if (!TextUtils.isEmpty(title)) state.title = title;
				// An empty text falls back to the title; for example text "" with title "X" stores
				// "X" as the message. Empty values never overwrite stored state.
				if (TextUtils.isEmpty(text)) text = state.title;
				if (!TextUtils.isEmpty(text)) state.text = text;
			}

			// Capture the updated values.
			title = state.title;
			// Read after the merge so both values reflect this call even when its inputs were
			// empty.
			message = state.text;
			notificationState = state.notificationState;
		}

		long now = System.currentTimeMillis();

		Intent activate = new Intent(AppContext.app, MainActivity.class);
		// Tapping opens MainActivity. Newer Android versions require FLAG_IMMUTABLE or
		// FLAG_MUTABLE on a PendingIntent.
		PendingIntent intent = PendingIntent.getActivity(AppContext.app, 0, activate, PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder b;
		if (Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT)
		{
			// Use notification channels since the old method is deprecated in Oreo.

			// Create the channel only if it does not exist yet.
			if (null == AppContext.notificationManager.getNotificationChannel(packageName))
			{
				// Once a channel exists, the app cannot change its importance, so this level only
				// applies on first creation.
				int level = NotificationManager.IMPORTANCE_LOW;

				NotificationChannel channel = new NotificationChannel(packageName, appName, level);

				channel.setDescription(channelDescription);

				AppContext.notificationManager.createNotificationChannel(channel);
			}

			// Use the non-deprecated builder if we are on Oreo or above.
			b = new NotificationCompat.Builder(AppContext.app, packageName);
		}
		else
		{
			// Pre-Oreo builder, without a channel id.
			b = new NotificationCompat.Builder(AppContext.app);
		}

		// Only the connected state gets ic_notification (ic_notification_vpn in debug builds);
		// every other state uses the grey icon.
		b.setSmallIcon(NotificationChannel2.CONNECTED == notificationState ? (AppConstants.isDebug ? DrawableRes2.ic_notification_vpn : DrawableRes2.ic_notification) : DrawableRes2.ic_notification_grey);

		// Show the notification.
		b.setTicker(title);
		b.setWhen(now);
		b.setContentTitle(title);
		b.setContentText(message);
		b.setContentIntent(intent);
		// A false sticky leaves the builder's default rather than clearing ongoing.
		if (sticky) b.setOngoing(true);

		// Build the notification.
		Notification n = b.build();

		// Log for feedback.
		StringBuilder sb = new StringBuilder();
		// Logs "title: message", or just the message when the title is empty, on every call.
		if (!TextUtils.isEmpty(title)) sb.append(title).append(": ");
		sb.append(message);
		Log.i(AppContext.appName, sb.toString());

		return n;
	}
}
