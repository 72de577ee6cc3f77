/*
 * Application base that installs MultiDex and holds process-wide services: a static instance, a
 * handler for the main looper, a message queue for idle work, a background executor and a timer.
 * It also caches private SharedPreferences weakly, applies locale changes to shared resources and
 * hands out numeric ids. LOCK guards handler posts, idle-handler registration and configuration
 * updates.
 */
package f0.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BackgroundExecutor;
import unnamed.DeviceInfo;
import unnamed.IdleTaskHandler;
import unnamed.AesCipher;
import unnamed.AppContext;
import unnamed.LoggingRunnable;
import unnamed.LogTags;
import unnamed.NamedKey;
import unnamed.Preconditions;
import unnamed.SafeRunner;
import unnamed.StartActivityTask;
import unnamed.TextCipher;
import unnamed.WeakPreferences;
import unnamed.WeakStringMap;

public abstract class AbstractApplication extends MultiDexApplication
{
	public static volatile AbstractApplication instance;
	/**
	 * Seeded from the clock in tenths of a second, masked to the low 24 bits.
	 */
	private final AtomicInteger idCounter =new AtomicInteger((int)((System.currentTimeMillis() / 100L) & 0xFFFFFFL));
	private final MessageQueue messageQueue;
	private final Handler mainHandler;
	private final WeakStringMap preferenceCache =new WeakStringMap(null);
	private final String TAG =LogTags.getTag();

	public volatile Object[] saveGc;
	public final Executor executor =new BackgroundExecutor();
	public final Timer timer =new Timer();

	public static final Object LOCK =new Object();
	public static volatile boolean mustHide;


	public AbstractApplication()
	{
		super();

		instance =this;
		// Queue of the thread constructing the application; runUiWhenIdle adds its idle handlers
		// here.
		messageQueue =Looper.myQueue();
		mainHandler =new Handler(Looper.getMainLooper());
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if(newConfig != null)
			setLocale(newConfig.locale);
	}

	@Override
	public SharedPreferences getSharedPreferences(final String name, final int mode)
	{
		// Only private-mode requests with a name go through the weak cache; any other request goes
		// straight to the platform.
		return ((name != null) && (mode == MODE_PRIVATE))? getSharedPreferencesInstance(name): super.getSharedPreferences(name,mode);
	}


	public TextCipher getEncryptor()
	{
		return new AesCipher(DeviceInfo.getPackageName(),null);
	}

	/**
	 * The preferences are loaded outside the lock. A second locked check keeps whichever instance
	 * was cached first, so concurrent callers get the same object. Weak references let an unused
	 * entry be collected and reloaded later.
	 */
	public final SharedPreferences getSharedPreferencesInstance(final String name)
	{
		SharedPreferences preferences;
		WeakPreferences ref;

		synchronized(preferenceCache)
		{
			ref =(WeakPreferences)preferenceCache.get(name);
			preferences =(ref == null)? null: (SharedPreferences)ref.get();

			if(preferences != null)
				return preferences;
		}

		preferences =(SharedPreferences)Preconditions.checkNotNull(super.getSharedPreferences(name,MODE_PRIVATE));

		synchronized(preferenceCache)
		{
			ref =(WeakPreferences)preferenceCache.get(name);
			final SharedPreferences cached =(ref == null)? null: (SharedPreferences)ref.get();

			if(cached != null)
				preferences =cached;

			else
				preferenceCache.put(name,new WeakPreferences(preferences));
		}

		return preferences;
	}

	public abstract NamedKey getPreferences();

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}

	/**
	 * Splits on the first '-', else the first '_'. "en-US" gives ("en","US"), "pt_BR" gives
	 * ("pt","BR") and "fr" gives language only. A separator at index 0, as in "-US", makes the
	 * whole string the language. Empty input gives the default locale, or "en" if that is null.
	 */
	public final Locale getLocale(final String code)
	{
		Locale locale;

		if(!TextUtils.isEmpty(code))
		{
			int sep =code.indexOf('-');

			if(sep <= 0)
			{
				sep =code.indexOf('_');

				if(sep <= 0)
					return new Locale(code);
			}

			final String lang =code.substring(0,sep);
			final String lcountry =code.substring(sep + 1);

			locale =new Locale(lang,lcountry);
		}

		else if((locale =Locale.getDefault()) == null)
			locale =new Locale("en");

		return locale;
	}

	/**
	 * Skips any value whose low 12 bits are zero. For example, if the counter reaches 4096, that
	 * value is passed over and 4097 is returned.
	 */
	public final int getNextId()
	{
		int value;

		do value =idCounter.incrementAndGet();
		while((value & 0xFFF) == 0);

		return value;
	}

	public final void removeCallbacks(final Runnable action)
	{
		if(action != null)
			synchronized(LOCK)
			{
				mainHandler.removeCallbacks(action);
			}
	}

	/**
	 * On the main thread the action runs at once through SafeRunner and reports true; otherwise it
	 * is posted, and the result is the post's outcome.
	 */
	public final boolean runUi(final Runnable action)
	{
		boolean posted;

		if(action == null)
			return false;

		else if(Looper.myLooper() == Looper.getMainLooper())
		{
			SafeRunner.runQuietly(action);

			return true;
		}

		else
			synchronized(LOCK)
			{
				posted =mainHandler.post(action);
			}

		return posted;
	}

	/**
	 * Unlike the single-argument form, this always posts, even on the main thread; a delay of zero
	 * or less posts without a delay.
	 */
	public final boolean runUi(final Runnable action, final long delay)
	{
		boolean posted;

		if(action == null)
			return false;

		else if(delay <= 0)
			synchronized(LOCK)
			{
				posted =mainHandler.post(action);
			}

		else
			synchronized(LOCK)
			{
				posted =mainHandler.postDelayed(action,delay);
			}

		return posted;
	}

	public final boolean runUiWhenIdle(final LoggingRunnable action)
	{
		if(action == null)
			return false;

		final MessageQueue.IdleHandler handler =new IdleTaskHandler(action);

		synchronized(LOCK)
		{
			messageQueue.addIdleHandler(handler);

			return true;
		}
	}

	@Override
	public String toString()
	{
		return super.toString();
	}

	public final void setLocale(final Locale locale)
	{
		Configuration config;

		if(locale != null)
			synchronized(LOCK)
			{
				final DisplayMetrics metrics =AppContext.resources.getDisplayMetrics();

				config =AppContext.resources.getConfiguration();

				// Sets both the JVM default locale and the shared resources configuration, so
				// string lookups follow the change.
				Locale.setDefault(locale);
				config.locale =locale;

				AppContext.resources.updateConfiguration(config,metrics);
			}
	}

	public final void startActivityOnNewTask(final Intent intent)
	{
		// setFlags replaces any flags already on the intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		super.startActivity(intent);
	}

	public final void startActivityOnNewTask(final Intent intent, final long timeOut)
	{
		if(timeOut <= 0)
			startActivityOnNewTask(intent);

		else
			runUi(new StartActivityTask(this,intent),timeOut);
	}

	public final void startActivityOnNewTask(final Class<?> target)
	{
		startActivityOnNewTask(new Intent(this,target));
	}
}
