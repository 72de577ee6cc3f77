/*
 * Gathers process-wide singletons into static fields resolved once when the class loads: the
 * application and its lock, system service managers, preferences, charsets, fonts and app
 * metadata. Initializers run top to bottom, so each field can rely only on those declared above
 * it; DeviceInfo.getVersionCode, reached from VERSION_CODE, uses packageManager, which is set much
 * earlier. Most lookups pass through checkNotNull or checkNotEmpty, and the static block throws
 * IllegalStateException for an unusable data directory, so a bad environment makes class loading
 * fail rather than leaving nulls for later. The static helpers wrap intents, toasts, background
 * execution and screen-state queries, swallowing failures where a fallback value still makes
 * sense.
 */
package unnamed;

import static unnamed.Preconditions.checkNotEmpty;
import static unnamed.Preconditions.checkNotNull;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.os.Vibrator;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import f0.android.AbstractActivity;
import f0.android.AbstractApplication;

import java.io.File;
import java.nio.charset.Charset;

public final class AppContext {

  /**
   * Every later field depends on this; loading fails if AbstractApplication.instance is still null
   * when this class is first touched.
   */
  public static final AbstractApplication app = checkNotNull(AbstractApplication.instance);
  /**
   * The same object as the application's lock, so synchronized blocks here and in ActivityHolder
   * exclude any code that locks AbstractApplication.LOCK.
   */
  public static final Object LOCK = AbstractApplication.LOCK;
  public static final AssetManager assets = checkNotNull(app.getAssets());
  public static final Resources resources = checkNotNull(app.getResources());
  /**
   * Read from a boolean resource, so it reflects the resource qualifiers in effect when the class
   * loads.
   */
  public static final boolean isTablet = resources.getBoolean(BoolResources.md_is_tablet);

  public static final Charset asciiCharset = checkNotNull(Charset.forName("US-ASCII"));
  public static final Charset UTF_8 = checkNotNull(Charset.forName("UTF-8"));

  public static final ActivityManager activityManager = checkNotNull((ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE));
  public static final AlarmManager alarmManager = checkNotNull((AlarmManager)app.getSystemService(Context.ALARM_SERVICE));
  public static final AudioManager audioManager = checkNotNull((AudioManager)app.getSystemService(Context.AUDIO_SERVICE));
  public static final ClipboardManager clipboardManager = checkNotNull((ClipboardManager)app.getSystemService(Context.CLIPBOARD_SERVICE));
  public static final LocalBroadcastManager localBroadcastManager = checkNotNull(LocalBroadcastManager.getInstance(app));
  public static final ConnectivityManager connectivityManager = checkNotNull((ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE));
  public static final ContentResolver contentResolver = checkNotNull(app.getContentResolver());
  public static final LayoutInflater layoutInflater = checkNotNull((LayoutInflater)app.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  public static final InputMethodManager inputMethodManager = checkNotNull((InputMethodManager)app.getSystemService(Context.INPUT_METHOD_SERVICE));
  public static final KeyguardManager keyguardManager = checkNotNull((KeyguardManager)app.getSystemService(Context.KEYGUARD_SERVICE));
  public static final NotificationManager notificationManager = checkNotNull((NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE));
  public static final PackageManager packageManager = checkNotNull(app.getPackageManager());
  public static final PowerManager powerManager = checkNotNull((PowerManager)app.getSystemService(Context.POWER_SERVICE));
  /**
   * Opens the preferences file whose name comes from the application's preferences descriptor.
   */
  public static final SharedPreferences preferences = checkNotNull(app.getSharedPreferencesInstance(app.getPreferences().name));
  public static final Vibrator vibrator = checkNotNull((Vibrator)app.getSystemService(Context.VIBRATOR_SERVICE));
  public static final WifiManager wifiManager = checkNotNull((WifiManager)app.getSystemService(Context.WIFI_SERVICE));
  public static final WindowManager windowManager = checkNotNull((WindowManager)app.getSystemService(Context.WINDOW_SERVICE));

  public static final TextCipher encryptor = checkNotNull(app.getEncryptor());

  public static final String appName = checkNotEmpty(resources.getString(ResourceIds.app_name));
  public static final String dataDirectory;
  /**
   * Unlike most fields this may be null, since getHostname returns null when only loopback names
   * are found.
   */
  public static final String hostname = DeviceInfo.getHostname();
  public static final String PACKAGE_NAME = checkNotEmpty(DeviceInfo.getPackageName());

  static {
    final ApplicationInfo info = app.getApplicationInfo();
    final String dataDir;
    // The data directory is accepted only if non-empty, absolute and present on disk; the
    // assignment inside the condition runs only when info is non-null, and short-circuiting stops
    // before dataDir is read otherwise.
    if (info == null || TextUtils.isEmpty(dataDir = info.dataDir) || !dataDir.startsWith("/") || !new File(dataDir).exists()) {
      throw new IllegalStateException("Unknown Android.DATA_DIRECTORY_NAME");
    }
    dataDirectory = checkNotEmpty(dataDir);
  }

  public static final Typeface robotoMedium = FontLoader.getTypeface("Roboto-Medium");
  public static final Typeface robotoRegular = FontLoader.getTypeface("Roboto-Regular");

  public static final int VERSION_CODE = DeviceInfo.getVersionCode();
  public static final String VERSION_NAME = checkNotEmpty(DeviceInfo.getVersionName());

  /**
   * Installation is judged by whether getPackageInfo finds the package; NameNotFoundException maps
   * to false.
   */
  public static boolean isPackageInstalled (String packageName) {
    boolean result;
    try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      result = true;
    } catch (final PackageManager.NameNotFoundException e) {
      result = false;
    }
    return result;
  }

  /**
   * Tries the market scheme first; if starting it throws ActivityNotFoundException, the same
   * listing is opened as a web URL instead.
   */
  public static void openMarket (String packageName) {
    try {
      final Uri uri = Uri.parse("market://details?id=" + packageName);
      if (uri != null) app.startActivityOnNewTask(new Intent(Intent.ACTION_VIEW, uri));
    } catch (final ActivityNotFoundException e) {
      final Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
      if (uri != null) app.startActivityOnNewTask(new Intent(Intent.ACTION_VIEW, uri));
    }
  }

  public static void openUrl (String url) {
    final Uri uri = Uri.parse(url);
    if (uri != null) app.startActivityOnNewTask(new Intent(Intent.ACTION_VIEW, uri));
  }

  public static void showToast (String status) {
    // Null or empty text shows no toast.
    if (!TextUtils.isEmpty(status)) {
      final Toast toast = Toast.makeText(app, status, Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    }
  }

  public static final SecureStorage globalState = new SecureStorage();

  public static SharedPreferences getPreferences (final String filename) {
    return app.getSharedPreferencesInstance(filename);
  }

  /**
   * Missing properties and any Throwable, such as failing to reach the hidden SystemProperties
   * class, give the empty default, so callers never get null.
   */
  public static String getSystemProperty (final String name) {
    String result = "";
    try {
      result = StringUtils.nullToEmpty(SystemProperties.get(name, ""));
    } catch (final Throwable e) {
    }
    return result;
  }

  /**
   * The submission is made while holding LOCK, like every other executor and timer call in this
   * class.
   */
  public static void executeAsync (final CancellableAsyncTask task, Object... args) {
    synchronized (LOCK) {
      task.executeOnExecutor(app.executor, args);
    }
  }

  public static void runInBackground (final LoggingRunnable runnable) {
    if (runnable != null) {
      synchronized (LOCK) {
        app.executor.execute(runnable);
      }
    }
  }

  /**
   * A delay of zero or less runs the task on the executor at once; otherwise an ExecutorTask
   * wrapping the executor and runnable goes on the app timer, so 0 or -5 runs now and 1500 waits
   * 1.5 s.
   */
  public static void runDelayed (final LoggingRunnable runnable, final long delayMillis) {
    if (runnable != null) {
      if (delayMillis <= 0L) {
        synchronized (LOCK) {
          app.executor.execute(runnable);
        }
      } else {
        final ExecutorTask task = new ExecutorTask(app.executor, runnable);
        synchronized (LOCK) {
          app.timer.schedule(task, delayMillis);
        }
      }
    }
  }

  /**
   * A null activity does nothing; otherwise mustHide is cleared before launching, and a missing
   * handler activity becomes a toast built from messageRes rather than an exception.
   */
  @UiThread public static void startActivityForResultSafely (final AbstractActivity activity, final Intent intent, final int requestCode, final @StringRes int messageRes) {
    if (activity != null) {
      AbstractApplication.mustHide = false;
      try {
        activity.startActivityForResult(intent, requestCode);
      } catch (final ActivityNotFoundException e) {
        showToastForResource(messageRes);
      }
    }
  }

  public static void showToastForResource (final @StringRes int res) {
    showToast(resources.getString(res));
  }

  /**
   * Creates a partial wake lock tagged with the package name; any Throwable gives null, so callers
   * must check the result.
   */
  public static PowerManager.WakeLock newWakeLock () {
    PowerManager.WakeLock result = null;
    try {
      result = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PACKAGE_NAME);
    } catch (final Throwable e) {
    }
    return result;
  }

  /**
   * A non-interactive screen counts as locked straight away; otherwise the keyguard decides, and
   * if both queries throw the result is false.
   */
  public static boolean isScreenLocked () {
    try {
      if (!powerManager.isInteractive()) return true;
    } catch (final Throwable e) {
    }
    boolean result = false;
    try {
      result = keyguardManager.inKeyguardRestrictedInputMode();
    } catch (final Throwable e) {
    }
    return result;
  }

}
