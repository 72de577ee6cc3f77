/*
 * Runs SslTunnelConnection against a Daemon whose reads pop scripted reply lines and whose writes
 * are recorded. The tests check the text requests the task builds, how it parses "code|message"
 * replies, and how run() answers and ends on each status code. Every test starts from a freshly
 * launched app and a new profile, session, daemon and task. task() is called again wherever one
 * test needs a second clean run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alterel.AppDriver;
import alterel.AppTestRunner;
import alterel.fortitoken.InputTokenActivity;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** The SSL daemon's control protocol as the app speaks it: requests, replies and status codes. */
@RunWith(AppTestRunner.class)
public class SslProtocolTest {
    /** The daemon's side of the control connection: scripted reply lines, and the requests written. */
    static final class Daemon extends TunnelTransport {
        final Deque<String> replies = new ArrayDeque<>();
        /**
         * Every request as it was written, in order, decoded up to the given length only.
         */
        final List<String> requests = new ArrayList<>();

        @Override
        protected boolean isConnected() {
            return true;
        }

        @Override
        protected byte[] readBytes() {
            String line = replies.poll();
            // The result is null once the script is used up. The tests expect readState to give
            // FLAG_SECOND then, and run() to finish with a disconnect request.
            return line == null ? null : line.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected boolean write(byte[] data, int len) {
            requests.add(new String(data, 0, len, StandardCharsets.UTF_8));
            return true;
        }
    }

    private Daemon daemon;
    private VpnConnection session;
    private SslTunnelConnection task;
    private String workDir;

    /** The app has started (as before any tunnel connects), and a task talks to the scripted daemon. */
    @Before
    public void appStarted() {
        new AppDriver().grantPermissions().launch();
        task();
    }

    private void task() {
        StoredVpnProfile profile = SslVpnSettings.saveProfileCredentials("Lab", "gw.example", "443", "bob", null, ProfileSource.USER);
        session = new VpnConnection(AppConstants.appInstance, profile, null, null, null);
        daemon = new Daemon();
        // the constructor's arguments as SslTunnelConnector passes them: host/path, port, user, password
        task = new SslTunnelConnection(session, daemon, "gw.example/remote", 10443, "b|o/b", "pa|ss/", null, null);
        // run() is called on the task directly rather than by a connector, so the session's
        // vpnThread is set to this task by reflection.
        ReflectionHelpers.setField(session, "vpnThread", task);
        // This is the data directory as the requests escape it, plus an escaped trailing slash:
        // with "/" written as "/f", a directory /data/app becomes /fdata/fapp/f.
        workDir = AppContext.dataDirectory.replace("/", "/f") + "/f";
    }

    private static String text(byte[] request) {
        return new String(request, StandardCharsets.UTF_8);
    }

    @Test
    public void requestsAreFieldsEscapedWithEmptyMarked() {
        // Escaping turns "|" into "/e" and "/" into "/f", so "b|o/b" becomes "b/eo/fb", and each
        // empty field is sent as "#". Every request has 14 fields except this initial one, which
        // adds two more at its end.
        assertEquals("0|#|gw.example/fremote|10443|b/eo/fb|pa/ess/f|#|#|#|#|#|#|0|" + workDir + "|30|2", text(task.getInitialRequest()));
        assertEquals("1|#|gw.example/fremote|10443|b/eo/fb|pa/ess/f|#|#|#|#|#|#|0|" + workDir, text(task.getDisconnectRequest()));
        assertEquals("9|123456|#|#|#|#|#|#|#|#|#|#|0|" + workDir, text(task.getTokenReply("123456")));
        // A separator inside an answer is escaped too, and an empty answer becomes "#" like any
        // other empty field.
        assertEquals("10|a/eb|#|#|#|#|#|#|#|#|#|#|#|#", text(task.getChallengeReply("a|b")));
        assertEquals("8|1|#|#|#|#|#|#|#|#|#|#|#|#", text(task.getCertReply("1")));
        assertEquals("10|#|#|#|#|#|#|#|#|#|#|#|#|#", text(task.getChallengeReply("")));
    }

    @Test
    public void repliesAreCodeThenMessage() throws Exception {
        daemon.replies.addAll(Arrays.asList("134|Name of your pet?", "not a code|x", "105"));
        // The reply is split into its status code and its message.
        assertEquals(QuadFlags.FLAG_FIRST, task.readState());
        assertEquals(134, task.statusCode);
        assertEquals("Name of your pet?", task.lastMessage);
        // A line whose code is not a number gives FLAG_FOURTH. As the next read shows, it does not
        // stop later replies from being read.
        assertEquals(QuadFlags.FLAG_FOURTH, task.readState());
        // A bare code with no "|" still parses, with an empty message.
        assertEquals(QuadFlags.FLAG_FIRST, task.readState());
        assertEquals(105, task.statusCode);
        assertEquals("", task.lastMessage);
        assertEquals(QuadFlags.FLAG_SECOND, task.readState());
    }

    @Test
    public void statusRequestIsAnsweredAndConnectedIsTaken() {
        daemon.replies.addAll(Arrays.asList("124|", "105|"));
        // Reply 124 is answered with a status request (code 2), and 105 is taken as connected,
        // which stamps lastUpdateTime. Once the script is empty the run ends, and its last request
        // is the disconnect.
        task.run();
        assertTrue(daemon.requests.get(0).startsWith("0|"));
        assertEquals("2|#|#|#|#|#|#|#|#|#|#|#|0|" + workDir, daemon.requests.get(1));
        assertTrue(session.lastUpdateTime > 0);
        assertTrue(daemon.requests.get(daemon.requests.size() - 1).startsWith("1|"));
    }

    @Test
    public void failureCodesRecordTheirMessage() {
        // Each pair is a status code and the error resource run() should record for it. Codes 122
        // and 133 share the bad-password message.
        int[][] failures = {{103, ResourceIds2.ssltunnel_failconn2srv}, {106, ResourceIds2.ssltunnel_sslconnfailed},
            {118, ResourceIds2.ssltunnel_setuptunnelfaild}, {122, ResourceIds2.notification_bad_user_or_password_msg},
            {133, ResourceIds2.notification_bad_user_or_password_msg}, {130, ResourceIds2.notification_license_failed_msg}};
        for (int[] failure : failures) {
            // A fresh task, session and daemon for each code, so one failure's state cannot
            // satisfy the next code's checks.
            task();
            daemon.replies.add(failure[0] + "|");
            task.run();
            assertEquals("code " + failure[0], failure[1], session.lastErrorResId);
            // Only the bad-password codes set hasError, but every failure leaves the session
            // DISCONNECTED.
            assertEquals("code " + failure[0], failure[1] == ResourceIds2.notification_bad_user_or_password_msg, session.hasError);
            assertEquals(VpnState2.DISCONNECTED, session.getState());
        }
    }

    @Test
    public void tokenPromptOffersPushUnlessTheTokenIsLocked() {
        // The prompt text is split at "~". A 135 prompt whose third field is 4 is expected to set
        // both pushEnabled and tokenLocked on the token screen's controller. A 126 prompt with 1
        // there sets neither.
        daemon.replies.add("135|x~~4~token");
        task.run();
        assertTrue(InputTokenActivity.CONTROLLER.pushEnabled);
        assertTrue(InputTokenActivity.CONTROLLER.tokenLocked);
        task();
        daemon.replies.add("126|x~~1~token");
        task.run();
        assertFalse(InputTokenActivity.CONTROLLER.pushEnabled);
        assertFalse(InputTokenActivity.CONTROLLER.tokenLocked);
    }
}
