package unnamed;

import java.util.Arrays;

/**
 * Holds twelve slots for one group. Slots 0-6 are the days of the current week, newest first.
 * Slots 7-10 are the current week and the three before it. Slot 11 covers all four weeks. The lock
 * and the version are shared by every bucket.
 */
final class StatisticsBucket
{
	private static final Object LOCK = new Object();
	private static int versionNumber;
	private int currentIndex;
	private final BlockStatistics[] slots = new BlockStatistics[12];

	public StatisticsBucket(int groupId, int now)
	{
		reset(now, groupId);
	}

	public static int getVersionNumber()
	{
		synchronized (LOCK)
		{
			return versionNumber;
		}
	}

	final void reset(int now, int group)
	{
		synchronized (LOCK)
		{
			++versionNumber;
			currentIndex = -1;
			Arrays.fill(slots, null); // Clear garbage.

			// Start with the last day of the current week.
			int day = now + 6 - now % 7;
			for (int i = 0; i <= 6; ++i)
			{ // 0...6: the days of the current week, newest first.
				if (day == now) currentIndex = i;
				slots[i] = new BlockStatistics(group, day, Frequency.daily, 0);
				--day;
			}
			++day;
			for (int i = 7; i <= 10; ++i)
			{ // 7...10: the current week and the three before it.
				slots[i] = new BlockStatistics(group, day, Frequency.weekly, 0);
				day -= 7;
			}
			// In that example, day is 18970 here. Adding 7 gives 18977, the start of the oldest
			// week, so the month covers 18977..19005.
			day += 7; // make up for the last week

			// 11: the four weeks together.
			slots[11] = new BlockStatistics(group, day, Frequency.monthly, 0);
		}
	}

	// Adds the count to the slot that covers the whole range.
	public final void add(BlockStatistics leftOvers)
	{
		int totalFirstDay = leftOvers.startDay;
		int totalLast = leftOvers.getExpiryDay();
		int totalCount = leftOvers.count.intValue();
		synchronized (LOCK)
		{
			++versionNumber;

			// Is the range inside the month at all?
			int index;
			// This loop runs only once. index stays 11 if the range fits in the month. Otherwise
			// it becomes 12 and the count is dropped.
			for (index = 11; index <= 11; ++index)
			{
				BlockStatistics slot = slots[11];
				if (slot.startDay <= totalFirstDay && totalLast <= slot.getExpiryDay()) break;
			}

			// Older weeks take the count directly.
			if (11 == index)
			{
				for (index = 7; index <= 10; ++index)
				{
					BlockStatistics slot = slots[index];
					if (slot.startDay <= totalFirstDay && totalLast <= slot.getExpiryDay())
					{
						// A range in the current week (slot 7) goes on to the daily slots. A range
						// in an older week is counted in that week's slot.
						if (7 != index)
						{
							slot.count.addAndGet(totalCount);
							return;
						}
						break;
					}
				}
			}

			// The current week is counted per day.
			if (7 == index)
			{
				// If no daily slot holds the range, the count is dropped. This happens with a
				// weekly range for the current week.
				for (int i = 0; i <= 6; ++i)
				{
					BlockStatistics slot = slots[i];
					if (slot.startDay <= totalFirstDay && totalLast <= slot.getExpiryDay())
					{
						slot.count.addAndGet(totalCount);
						return;
					}
				}
			}
		}
	}

	// Copies the daily slots and the older weekly slots.
	public final BlockStatistics[] getSnapshot()
	{
		BlockStatistics[] snapshot = new BlockStatistics[10];
		synchronized (LOCK)
		{
			// Slots 7 and 11 are left out because getReportSlot rebuilds them from the others. The
			// third copy has length 0 and copies nothing.
			System.arraycopy(slots, 0, snapshot, 0, 7); // Copy daily into 0-6.
			System.arraycopy(slots, 8, snapshot, 7, 3);
			System.arraycopy(slots, 12, snapshot, 10, 0);
		}

		return snapshot;
	}

	public final BlockStatistics getCurrent()
	{
		synchronized (LOCK)
		{
			++versionNumber;
			// currentIndex is set by reset. Callers add to the returned slot's count directly.
			return slots[currentIndex];
		}
	}

	// Returns today's slot, else the current week, else the month.
	public final BlockStatistics getReportSlot()
	{
		synchronized (LOCK)
		{
			BlockStatistics slot = slots[currentIndex];
			if (0 >= slot.count.intValue()) slot = null;

			// Fall back to the current week.
			if (null == slot)
			{
				slot = slots[7];

				int sum = 0;
				int i = 0;
				for (; 6 >= i; ++i)
				{
					sum += slots[i].count.intValue();
				}
				// Slot 7 is overwritten with the sum of the days each time, and the month sum
				// below includes it.
				slot.count.set(sum);

				if (0 >= sum) slot = null;
			}

			// Fall back to the month.
			if (null == slot)
			{
				slot = slots[11];

				int sum = 0;
				for (int i = 7; 10 >= i; ++i)
				{
					sum += slots[i].count.intValue();
				}
				// The month is returned even when its sum is 0, so this method never returns null.
				slot.count.set(sum);
			}

			return slot;
		}
	}
}
