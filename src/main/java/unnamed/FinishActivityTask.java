/*
 * When run, closes the activity's dialog and then finishes the activity; a null activity makes the
 * task do nothing.
 */
package unnamed;

import f0.android.AbstractActivity;

public final class FinishActivityTask extends BaseTask
{
  public FinishActivityTask(final AbstractActivity activity) {
    this.activity = activity;
  }
  
  private final AbstractActivity activity;

  @Override
  public final void run()
  {
    AbstractActivity activity = this.activity;

    if (activity != null) {
      activity.closeDialog();
      activity.finish();
    }
  }
}
