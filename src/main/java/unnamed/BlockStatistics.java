/*
 * Represents a block count for one category group over a span of days, and converts lists of these
 * records to and from comma-separated lines. A record covers startDay through getExpiryDay().
 * writeAll emits only records with a positive count. readAll drops lines that give a non-positive
 * count, a zero period or a negative group, so only non-empty records are kept.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockStatistics
{
	public BlockStatistics(int group, int first, int frequency, int c)
	{
		groupId = group;
		startDay = first;
		periodType = frequency;
		count.set(c);
	}

	/**
	 * Day numbers are whole days. A daily record ends on its start day, a weekly one seven days
	 * later and a monthly one 28 days later, so a weekly record from day 100 reports 107. A period
	 * of 0, or any other value, gives 0.
	 */
	public final int getExpiryDay()
	{
		int day = 0;
		if (0 != periodType)
		{
			if (Frequency.daily == periodType)
				day = startDay;
			else if (Frequency.weekly == periodType)
				day = startDay + 7;
			else if (Frequency.monthly == periodType)
				day = startDay + 28;
		}
		return day;
	}

	public final int groupId;
	public final int startDay;
	public final int periodType;
	/**
	 * Atomic, so counts can be added or replaced in place from several threads while the other
	 * fields stay fixed.
	 */
	public final AtomicInteger count = new AtomicInteger();

	/**
	 * Writes one line per record as group, start day, period text, count. Records with a zero or
	 * negative count are skipped, so empty slots leave nothing in the file.
	 */
	public static void writeAll(BufferedWriter bw, BlockStatistics[] list) throws IOException
	{
		for (BlockStatistics b : list)
		{
			int c = b.count.intValue();
			if (0 < c)
			{
				bw.write(String.valueOf(b.groupId));
				bw.write(",");
				bw.write(String.valueOf(b.startDay));
				bw.write(",");
				bw.write(Frequency.toDaysString(b.periodType));
				bw.write(",");
				bw.write(String.valueOf(c));
				bw.newLine();
			}
		}
	}

	/**
	 * Reads until end of stream. Missing fields keep their initial 0, so a line with fewer than
	 * four fields always ends with count 0 and is dropped below.
	 */
	public static BlockStatistics[] readAll(BufferedReader br) throws IOException
	{
		ArrayList<BlockStatistics> list = new ArrayList<BlockStatistics>();

		lines:
		for (; ; )
		{
			String line = br.readLine();
			if (null == line) break;
			String[] barePartialList = line.split(",");

			int groupId = 0, rawPeriodType = 0, startDay = 0, count = 0;
			int n = 0;
			for (String s : barePartialList)
			{
				// n numbers the fields from 1. A fifth field is passed over, while a sixth makes
				// the whole line be skipped.
				switch (++n)
				{
					case 1:
						groupId = StringUtils.parseIntOr(s, 0);
						break;
					case 2:
						startDay = StringUtils.parseIntOr(s, 0);
						break;
					case 3:
						rawPeriodType = Frequency.parse(s);
						break;
					case 4:
						count = StringUtils.parseIntOr(s, 0);
						break;
					case 6:
						// Too many fields: skip the whole line.
						continue lines;
					default:
						break;
				}
			}
			// A negative group, a period parsed as 0, or a count of 0 or less drops the line; for
			// example "3,100" keeps count 0 and is dropped.
			if (0 > groupId || 0 == rawPeriodType || 0 >= count) continue;
			list.add(new BlockStatistics(groupId, startDay, rawPeriodType, count));
		}

		return list.toArray(new BlockStatistics[list.size()]);
	}
}
