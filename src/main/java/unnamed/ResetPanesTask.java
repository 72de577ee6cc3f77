/*
 * Runnable whose run requests FragmentNavigator.resetPanesIfIdle, so a pane reset can be posted as
 * a task.
 */
package unnamed;

public final class ResetPanesTask extends LoggingRunnable
{
	@Override
	public final void run()
	{
		FragmentNavigator.resetPanesIfIdle();
	}
}
