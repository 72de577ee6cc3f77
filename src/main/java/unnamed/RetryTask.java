package unnamed;

import f0.android.AbstractActivity;

/**
 * Finishes the activity and removes its task, retrying a few times before
 * falling back to a plain finish.
 */

public final class RetryTask extends LoggingRunnable {

  final AbstractActivity activity;

  private final int retryCount;

  public RetryTask(final AbstractActivity activity, final int retryCount) {
    this.activity = activity;
    this.retryCount = retryCount;
  }

  @Override
  public final void run() {
    AbstractActivity.superFinishAndRemoveTask(activity);
    if (!activity.isFinishing()) {
      // Retries every 500 ms until the count reaches 3. Starting from 0, that is four attempts,
      // then a plain finish.
      if (retryCount < 3) {
        AppContext.app.runUi(new RetryTask(activity, retryCount + 1), 500L);
      } else {
        AbstractActivity.superFinish(activity);
      }
    }
  }
}
