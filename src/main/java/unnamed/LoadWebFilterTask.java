/*
 * Loads saved statistics, then starts the repeating save cycle.
 */
package unnamed;

final class LoadWebFilterTask extends LoggingRunnable
{
	@Override
	public final void run()
	{
		WebFilterStatistics.load();
		WebFilterStatistics.scheduleSave();
	}
}
