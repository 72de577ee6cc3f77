/*
 * Runnable that, when run, starts an intent on a new task through the given application, so an
 * activity launch can be posted or scheduled.
 */
package unnamed;

import android.content.Intent;

import f0.android.AbstractApplication;

public final class StartActivityTask extends LoggingRunnable {

  final AbstractApplication application;
  final Intent intent;

  public StartActivityTask (AbstractApplication application, Intent intent) {
    super();
    this.application = application;
    this.intent = intent;
  }

  @Override public final void run () {
    application.startActivityOnNewTask(intent);
  }

}
