/*
 * Saves statistics and re-queues itself through scheduleSave, forming a repeating save loop.
 */
package unnamed;

final class SaveWebFilterTask extends LoggingRunnable
{
	@Override
	public final void run()
	{
		WebFilterStatistics.save();
		WebFilterStatistics.scheduleSave();
	}
}
