/*
 * An activity that exists only to surface another one: onCreate builds an intent for the
 * controller's targetClass, starts it with reorder-to-front and finishes itself in the same call,
 * so subclasses only choose the controller.
 */
package f0.android.bringtofront;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.DeferredActivityLauncher;

/**
 * Invisible activity that brings the controller's target activity to the front of the task and
 * finishes at once. It is started on a new task, so it can be started from outside any activity.
 */
public abstract class AbstractBringToFrontActivity extends AppCompatActivity
{
	private final DeferredActivityLauncher controller;

	/**
	 * self is the concrete subclass; the target comes from the controller alone.
	 */
	public AbstractBringToFrontActivity(final Class self, final DeferredActivityLauncher controller)
	{
		super();

		this.controller =controller;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// A running target is moved to the top of its task; otherwise a new one is started there.
		final Intent intent =new Intent(this,controller.targetClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);

		// Finishing right after the start keeps this invisible activity off the back stack, so
		// Back from the target never returns to it.
		finish();
	}
}
