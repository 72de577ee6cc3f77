/*
 * Keeps per-group block statistics in ten StatisticsBucket objects indexed by group id and stores
 * them in a text file. load adds each stored record to its group's bucket. save rolls buckets over
 * when the day number changes, then rewrites the file only if the shared bucket version moved
 * since the last load or write. I/O errors are swallowed in both.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class WebFilterStatistics
{
	WebFilterStatistics()
	{
	}

	private static final Object LOCK = new Object();
	private static final String filePath = AppContext.dataDirectory + "/webfilter.txt";
	private static final int GROUP_COUNT = 10;
	private static final StatisticsBucket[] buckets = new StatisticsBucket[GROUP_COUNT];
	private static final SaveWebFilterTask saveTask = new SaveWebFilterTask();
	/**
	 * Whole days since the Unix epoch in UTC; for example, 86400000 ms gives day 1.
	 */
	private static int currentDay = (int)(System.currentTimeMillis() / 86400000L);
	/**
	 * Bucket version at the last successful write or load; a different current version means the
	 * file may be stale.
	 */
	private static int lastVersion;

	static
	{
		for (int i = 0; i < buckets.length; ++i)
		{
			buckets[i] = new StatisticsBucket(i, currentDay);
		}
	}

	public static BlockStatistics getCurrentStatistics(int groupId)
	{
		// Ids outside 0–9 give null, so callers must check.
		return (0 <= groupId && buckets.length > groupId)? buckets[groupId].getCurrent() : null;
	}

	public static BlockStatistics getGroupBlockedStatistics(int groupId)
	{
		return (0 <= groupId && buckets.length > groupId)? buckets[groupId].getReportSlot() : null;
	}

	// Saves again in a minute.
	static void scheduleSave()
	{
		AppContext.runDelayed(saveTask, 60000L);
	}

	public static void scheduleLoad()
	{
		AppContext.runDelayed(new LoadWebFilterTask(), 0L);
	}

	static void save()
	{
		try
		{
			synchronized (LOCK)
			{
				int now = (int)(System.currentTimeMillis() / 86400000L);
				if (now != currentDay)
				{
					// Roll the buckets over to the new day.
					for (StatisticsBucket b : buckets)
					{
						// The old counts are taken before reset, because reset replaces every slot
						// with a zero-count record.
						BlockStatistics[] snapshot = b.getSnapshot();
						// The first snapshot entry is the bucket's own daily slot, so it carries
						// the bucket's group id.
						b.reset(now, snapshot[0].groupId);
						// Put the old counts back into the slots that still cover them.
						int i = 0;
						// Walks all ten snapshot entries, since GROUP_COUNT equals the snapshot
						// length. add puts each record in a new slot that still covers its range;
						// records older than the new four-week span fit no slot and are dropped.
						for (; GROUP_COUNT > i; ++i)
						{
							b.add(snapshot[i]);
						}
					}

					currentDay = now;
				}

				int versionNumber = StatisticsBucket.getVersionNumber();
				// Write the file only when something changed.
				if (versionNumber != lastVersion)
				{
					// If writing throws, lastVersion is not updated, so the next save tries again.
					BufferedWriter fw = new BufferedWriter(new FileWriter(filePath));
					for (StatisticsBucket b : buckets)
					{
						BlockStatistics.writeAll(fw, b.getSnapshot());
					}
					fw.close();
					lastVersion = versionNumber;
				}
			}
		}
		catch (IOException e)
		{
		}
	}

	static void load()
	{
		try
		{
			synchronized (LOCK)
			{
				// A missing file throws here and is ignored, leaving the buckets empty and
				// lastVersion unchanged.
				FileReader fr = new FileReader(filePath);
				BufferedReader br = new BufferedReader(fr);
				BlockStatistics[] allStats = BlockStatistics.readAll(br);
				for (BlockStatistics s : allStats)
				{
					StatisticsBucket q = null;
					// Records for groups outside 0–9 are skipped.
					if (0 <= s.groupId && buckets.length > s.groupId) q = buckets[s.groupId];
					if (null != q) q.add(s);
				}
				br.close();
				fr.close();
				// Set after the adds so the loaded data counts as saved, and the next save does
				// not rewrite an unchanged file.
				lastVersion = StatisticsBucket.getVersionNumber();
			}
		}
		catch (IOException e)
		{
		}
	}
}
