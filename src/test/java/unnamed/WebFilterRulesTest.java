/*
 * Checks the web filter's DNS verdicts and its per-group block counts. answer() fakes one lookup:
 * it binds an optional rating message carrying a category and a resolved A answer to a DnsSession.
 * The session then answers the client and may rewrite that answer to the block address. The
 * counting test writes a statistics file by hand, loads it, adds one block and compares the saved
 * file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import alterel.AppTestRunner;
import alterel.webfilter.WebFilter;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;

/** What the web filter answers for a query and how it counts the blocks it shows. */
@RunWith(AppTestRunner.class)
public class WebFilterRulesTest {
    static final CategoryGroup[] GROUPS = CategoryTree.groups;  // the category table, as the screens load it
    /**
     * Category numbers as the rating carries them. ADULT is instead a group index, the group that
     * GAMBLING blocks are counted under.
     */
    static final int GAMBLING = 11, NEWS = 36, SEARCH = 41, ADULT = 2;
    static final String BLOCK = "198.51.100.1", REAL = "192.0.2.20";

    @Test
    public void blockedCategoriesGetTheBlockAddressAndAreCounted() throws IOException {
        // Gambling is blocked with no setting made, and news is not. The one block so far is
        // counted in group ADULT with a daily period.
        assertEquals(BLOCK, answer("casino.example", GAMBLING));
        assertEquals(REAL, answer("news.example", NEWS));
        assertEquals(1, WebFilter.getGroupBlockedStatistics(ADULT).count.get());
        assertEquals(Frequency.daily, WebFilter.getGroupBlockedStatistics(ADULT).periodType);
        WebFilter.setCategoryBlocked(NEWS, true);
        assertEquals(BLOCK, answer("news.example", NEWS));

        // the allow list comes before the block list, and both before the category
        WebFilterSettings2.addExclusion("casino.example", "simple", "allow");
        WebFilterSettings2.addExclusion("casino", "regex", "deny");
        WebFilterSettings2.addExclusion("^search\\.", "regex", "deny");
        // The simple allow entry for the exact name wins over the "casino" deny regex.
        assertEquals(REAL, answer("casino.example", GAMBLING));
        assertEquals(BLOCK, answer("search.example", SEARCH));
        // The regex "^search\\." matches only at the start of the name, so research.example keeps
        // its real address while search.example is blocked.
        assertEquals(REAL, answer("research.example", SEARCH));
    }

    @Test
    public void withoutARatingTheSettingDecidesAndAnOffFilterNeverBlocks() throws IOException {
        // With no rating the default lets the query through. Setting rating-unavailable to deny
        // blocks it, and a filter disabled by the user passes even a blocked category.
        assertEquals(REAL, answer("casino.example", -1));
        WebFilterSettings2.setRatingUnavailable("deny");
        assertEquals(BLOCK, answer("casino.example", -1));
        WebFilter.setDisabledByUser(true);
        assertEquals(REAL, answer("casino.example", GAMBLING));
    }

    @Test
    public void blockCountsShowForTodayThisWeekOrThisMonthAndAreSavedAndLoaded() throws IOException {
        // Days are counted from the epoch, and weeks as seven-day blocks from day 0. With today
        // 19000 (19000 % 7 = 2), the week starts at 18998, earlier is 18999 and lastWeek is 18991.
        // On a week's first day earlier equals today, so that count reads as daily.
        int today = (int) (System.currentTimeMillis() / 86400000L), earlier = Math.max(today - 1, today - today % 7);
        int lastWeek = today - today % 7 - 7;
        File file = new File(AppContext.dataDirectory, "webfilter.txt");
        // group, first day, days, count; lines with no count, no period or too many fields are left out
        Files.writeString(file.toPath(), String.join("\n", "1," + earlier + ",1,2", "5," + lastWeek + ",7,4",
                "6," + today + ",1,0", "6," + today + ",0,5", "6," + today + ",1,5,0,9", ""));
        WebFilterStatistics.load();
        assertEquals(earlier == today ? Frequency.daily : Frequency.weekly, WebFilter.getGroupBlockedStatistics(1).periodType);
        assertEquals(2, WebFilter.getGroupBlockedStatistics(1).count.get());
        // A seven-day entry that began in the previous week is expected to show as monthly.
        assertEquals(Frequency.monthly, WebFilter.getGroupBlockedStatistics(5).periodType);
        assertEquals(4, WebFilter.getGroupBlockedStatistics(5).count.get());
        // Group 6 has statistics with nothing counted, because all its lines were dropped. Group
        // 10 gives null.
        assertEquals(0, WebFilter.getGroupBlockedStatistics(6).count.get());
        assertNull(WebFilter.getGroupBlockedStatistics(10));

        // One news block adds to group 6, whose saved line becomes today, one day, count 1. The
        // malformed lines are not written back.
        WebFilter.updateBlockedAddressStatistics(NEWS);
        WebFilterStatistics.save();
        assertEquals(String.join("\n", "1," + earlier + ",1,2", "5," + lastWeek + ",7,4", "6," + today + ",1,1", ""),
                sorted(Files.readString(file.toPath())));
    }

    /** The address the filter answers a client's A query with, given the rating service's category (-1: none). */
    private static String answer(String name, int category) throws IOException {
        // Type 1 and class 1: an A query in the Internet class.
        DnsMessage query = new DnsMessage(name, 1, 1);
        DnsSession session = new DnsSession(new ResponseBuffer(), query);
        DnsMessage rated = new DnsMessage(query);
        if (category >= 0) {
            SecureDnsRecord rating = new SecureDnsRecord(true);
            // The category goes in the last of the option's four bytes.
            rating.options.add(new EdnsOption(3, new byte[] {0, 0, 0, (byte) category}));
            rated.additionals.add(rating);
            // The rated message is bound before the resolved one. With category -1 only the
            // resolved answer is bound, which is how a query goes unrated.
            session.bindRule(rated);
        }
        DnsMessage resolved = new DnsMessage(query);
        ARecord a = new ARecord();
        a.address = InetAddress.getByName(REAL);
        resolved.answers.add(a);
        session.bindRule(resolved);
        session.answerClient(new PacketChannel(null), PacketBytes.allocateBuffer(), InetAddress.getByName(BLOCK)); // no tun here: built, not sent
        // The verdict is read from the same ARecord that was bound. A block rewrites that record's
        // address in place, so it reads back as BLOCK.
        return a.address.getHostAddress();
    }

    private static String sorted(String lines) {
        // split drops the trailing empty string, so the final newline is added back after sorting.
        // Sorting makes the check independent of the order in which save writes groups.
        String[] each = lines.split("\n");
        java.util.Arrays.sort(each);
        return String.join("\n", each) + "\n";
    }
}
