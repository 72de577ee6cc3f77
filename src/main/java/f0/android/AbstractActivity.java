/*
 * Base activity that tracks whether it is resumed or finished and keeps at most one dialog
 * fragment, built from a DialogProvider stored on the shared ActivityHolder. onPostResume marks
 * the activity resumed, attaches it to the holder and re-shows the holder's dialog. onPause,
 * onStop and onDestroy tear the dialog down but leave the holder's provider in place, so the
 * dialog comes back on the next resume. Every fragment change goes through runTransaction, which
 * only acts while the activity is resumed.
 */
package f0.android;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import unnamed.ActivityHolder;
import unnamed.ActivityProvider;
import unnamed.AppContext;
import unnamed.AppDialogFragment;
import unnamed.DialogProvider;
import unnamed.DialogRegistration;
import unnamed.FragmentAction;
import unnamed.FragmentRemovalCallback;
import unnamed.KeyboardController;
import unnamed.LogTags;
import unnamed.RetryTask;

public abstract class AbstractActivity extends AppCompatActivity implements ActivityProvider
{
	public final KeyboardController KEYBOARD_CONTROLLER =new KeyboardController();
	private final String TAG =LogTags.getTag();
	public final ActivityHolder ACTIVITY_CONTROLLER;

	private AppDialogFragment dialog;
	private DialogProvider dialogBuilder;
	private volatile boolean finished;

	public boolean resumed;
	public FragmentManager fragmentManager;

	public AbstractActivity(final ActivityHolder CONTROLLER)
	{
		super();

		ACTIVITY_CONTROLLER =CONTROLLER;
	}


	/**
	 * Walks the view tree depth first, detaching each background drawable's callback before
	 * emptying each group.
	 */
	private static void clearViews(final View root)
	{
		if(root != null)
		{
			//unhook listeners
			final Drawable background =root.getBackground();

			if(background != null)
				background.setCallback(null);
		}

		if(root instanceof ViewGroup)
		{
			final ViewGroup parent =(ViewGroup)root;
			final int size =parent.getChildCount();

			for(int i =0; i < size; i++)
				clearViews(parent.getChildAt(i));

			//releases adapter binds
			try
			{
				// AdapterView cannot have its children removed directly, so its adapter is dropped
				// instead; any exception here is swallowed so cleanup continues.
				if(parent instanceof AdapterView<?>)
					((AdapterView<?>)parent).setAdapter(null);

				else
					parent.removeAllViews();
			}

			catch(final Exception ignored) {}
		}
	}

	/**
	 * Static helpers reach the platform finish methods and skip the finished guard in the
	 * overrides below.
	 */
	public static void superFinish(final AbstractActivity thiz)
	{
		thiz.super$finish();
	}

	public static void superFinishAndRemoveTask(final AbstractActivity thiz)
	{
		thiz.super$finishAndRemoveTask();
	}

	private void super$finishAndRemoveTask()
	{
		super.finishAndRemoveTask();
	}

	private void super$finish()
	{
		super.finish();
	}

	/**
	 * True only when the fragment is attached to this activity and has created its Dialog.
	 */
	private boolean isDialogActive(final AppDialogFragment dlgInstance)
	{
		return (dlgInstance != null) && (this == dlgInstance.getActivity()) && (dlgInstance.getDialog() != null);
	}

	private static void dismissDialog(final AppDialogFragment dlgInstance)
	{
		if(dlgInstance != null)
		{
			final Dialog dialog =dlgInstance.getDialog();

			if(dialog != null)
			{
				// A showing dialog is cancelled, so its cancel handling runs; one that is not
				// showing is just dismissed.
				if(dialog.isShowing())
					dialog.cancel();

				else
					dialog.dismiss();
			}
		}
	}

	public static DialogProvider setDialogBuilder(final AbstractActivity thiz, final DialogProvider builder)
	{
		return thiz.dialogBuilder =builder;
	}

	public static AppDialogFragment setDialog(final AbstractActivity thiz, final AppDialogFragment instance)
	{
		return thiz.dialog =instance;
	}

	private void removeDialogFragment()
	{
		if(dialog != null)
		{
			dialog.hideKeyboard();

			if(fragmentManager != null)
			{
				// The dialog fragment is looked up by this fixed tag rather than through the
				// field.
				final Fragment fragment =fragmentManager.findFragmentByTag("f0.android.AbstractActivity.dialog");

				if(fragment != null)
					runTransaction(new FragmentRemovalCallback(this,fragment));
			}
		}
	}

	private void releaseDialog()
	{
		if((dialog != null) && (this == dialog.getActivity()))
		{
			dismissDialog(dialog);
			removeDialogFragment();
		}
	}

	/**
	 * If the same provider is already shown here, only the holder is updated. Otherwise the old
	 * dialog is torn down and, given a provider and a fragment manager, a new fragment is
	 * registered. A null provider therefore closes the dialog and clears it from the holder.
	 */
	private void applyDialogBuilder(final DialogProvider builder)
	{
		final AppDialogFragment currentDialog =dialog;

		if((builder == dialogBuilder) && isDialogActive(currentDialog))
			ACTIVITY_CONTROLLER.dialog =builder;

		else
		{
			dismissDialog(currentDialog);
			removeDialogFragment();

			ACTIVITY_CONTROLLER.dialog =builder;

			if((fragmentManager != null) && (builder != null))
				runTransaction(new DialogRegistration(this,new AppDialogFragment(),builder));
		}
	}


	@Override
	public final AbstractActivity getActivityEx()
	{
		return this;
	}

	public final boolean isRunning()
	{
		return resumed && !isTerminated();
	}

	/**
	 * Latches finished once the platform reports isFinishing, so later calls skip that query.
	 */
	public final boolean isTerminated()
	{
		if(finished || isFinishing())
		{
			finished =true;

			return true;
		}

		return false;
	}

	public final DialogProvider getControllerDialogBuilder()
	{
		return ACTIVITY_CONTROLLER.dialog;
	}

	public final DialogProvider getDialogBuilder()
	{
		return dialogBuilder;
	}


	/**
	 * The finished flag makes repeated calls a no-op until onRestart clears it.
	 */
	@Override
	public void finish()
	{
		if(!finished)
		{
			finished =true;
			super.finish();
		}
	}

	@Override
	public void finishAndRemoveTask()
	{
		if(!finished)
		{
			finished =true;

			// Above Lollipop the platform call is used; on Lollipop itself a RetryTask runs at
			// once; below it, this falls back to a plain finish.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
				super.finishAndRemoveTask();

			else if(Build.VERSION_CODES.LOLLIPOP == Build.VERSION.SDK_INT)
				new RetryTask(this,0).run();

			else
				super.finish();
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onAttachFragment(final Fragment fragment)
	{
		super.onAttachFragment(fragment);
	}

	/**
	 * Back presses are ignored here; subclasses call super_onBackPressed to get the default
	 * behaviour.
	 */
	@Override
	public void onBackPressed() {}

	public final void super_onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(final Configuration config)
	{
		super.onConfigurationChanged(config);

		// Pushes the new locale to the application so its resources follow the configuration.
		if(config != null)
			AppContext.app.setLocale(config.locale);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		KEYBOARD_CONTROLLER.setWindow(getWindow());
		// Must be set before runTransaction or removeDialogFragment can do anything.
		fragmentManager =getSupportFragmentManager();
	}

	@Override
	public CharSequence onCreateDescription()
	{
		return super.onCreateDescription();
	}

	@Override
	public boolean onCreateThumbnail(final Bitmap outBitmap, final Canvas canvas)
	{
		return super.onCreateThumbnail(outBitmap,canvas);
	}

	/**
	 * Dialog release and the holder detach come before super.onDestroy. The holder is cleared
	 * under AppContext.LOCK, and only if it still points at this activity, so a newer instance is
	 * not unhooked. Nulling fragmentManager makes later transactions fail fast.
	 */
	@Override
	public void onDestroy()
	{
		finished =true;
		resumed =false;

		releaseDialog();

		final ActivityHolder controller =ACTIVITY_CONTROLLER;

		synchronized(AppContext.LOCK)
		{
			if(this == controller.activity)
				controller.activity =null;
		}

		fragmentManager =null;

		super.onDestroy();
		// Runs after super.onDestroy so the content views are emptied last.
		clearViews(findViewById(android.R.id.content));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public boolean onKeyLongPress(final int keyCode, final KeyEvent event)
	{
		return super.onKeyLongPress(keyCode,event);
	}

	@Override
	public boolean onKeyMultiple(final int keyCode, final int repeatCount, final KeyEvent event)
	{
		return super.onKeyMultiple(keyCode,repeatCount,event);
	}

	@Override
	public boolean onKeyShortcut(final int keyCode, final KeyEvent event)
	{
		return super.onKeyShortcut(keyCode,event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event)
	{
		return super.onKeyUp(keyCode,event);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	public void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
	}

	@Override
	public void onPause()
	{
		releaseDialog();
		resumed =false;

		super.onPause();
	}

	@Override
	public void onPostCreate(final Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume()
	{
		super.onPostResume();

		resumed =true;

		// The holder is attached before showDialog, which reads the holder's dialog provider.
		ACTIVITY_CONTROLLER.attach(this);
		showDialog();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		finished =false;
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	@Override
	public void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		releaseDialog();
		super.onStop();
	}

	@Override
	public void onTrimMemory(final int level)
	{
		super.onTrimMemory(level);
	}

	@Override
	public void onUserInteraction()
	{
		super.onUserInteraction();
	}

	@Override
	protected void onUserLeaveHint()
	{
		super.onUserLeaveHint();
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public String toString()
	{
		return super.toString();
	}

	public final void closeDialog()
	{
		applyDialogBuilder(null);
	}

	/**
	 * Closes only when the given provider is the current one, so a stale close request leaves a
	 * newer dialog open.
	 */
	public final void closeDialog(final DialogProvider builder)
	{
		if(dialogBuilder == builder)
			applyDialogBuilder(null);
	}

	public final void openDialog(final DialogProvider builder)
	{
		applyDialogBuilder(builder);
	}

	/**
	 * Returns false without a transaction when not resumed or without a fragment manager. The
	 * transaction is committed even when applyTransaction returns false. onStart runs only on
	 * success; onFinish runs in every other case, including an IllegalStateException during apply
	 * or commit.
	 */
	public final boolean runTransaction(final FragmentAction operation)
	{
		final FragmentManager manager =resumed? fragmentManager: null;
		final FragmentTransaction transaction =(manager == null)? null: manager.beginTransaction();

		try
		{
			final boolean applied;

			if(transaction != null)
			{
				applied =operation.applyTransaction(transaction);
				operation.commitTransaction(transaction);
			}

			else
				applied =false;

			if(applied)
			{
				operation.onStart();

				return true;
			}
		}

		catch(final IllegalStateException ignored) {}

		operation.onFinish();

		return false;
	}

	/**
	 * Re-applies the holder's provider only when no dialog is active here, so repeated calls do
	 * not recreate it.
	 */
	public final void showDialog()
	{
		if(!isDialogActive(dialog))
			applyDialogBuilder(ACTIVITY_CONTROLLER.dialog);
	}

	public final void startActivity(final Class<?> target)
	{
		startActivity(new Intent(this,target));
	}
}
