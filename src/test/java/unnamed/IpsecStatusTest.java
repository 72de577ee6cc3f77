/*
 * Drives IpsecConnection over an in-memory TunnelTransport that serves a byte array of
 * concatenated replies. Each reply is a 16-byte header of four big-endian ints (code, session,
 * flags, length) followed by its payload. readState takes one reply at a time, getKeepAlive
 * applies a status reply to the VpnConnection and the profile's preferences, and getStartRequest
 * builds the next poll.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import alterel.AppTestRunner;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The IKE daemon's replies as the IPsec task reads them: the status poll's answers and broken messages. */
@RunWith(AppTestRunner.class)
public class IpsecStatusTest {

    /** The daemon's side of the control socket: replies waiting to be read. */
    private static final class Daemon extends TunnelTransport {
        private final ByteArrayInputStream replies;

        Daemon(byte[] replies) {
            this.replies = new ByteArrayInputStream(replies);
        }

        @Override
        protected boolean isConnected() {
            return true;
        }

        @Override
        protected boolean readFully(byte[] buffer) {
            // readNBytes stops only at the end of the array, so a short count means the script has
            // run out, and this read reports that as failure.
            return replies.readNBytes(buffer, 0, buffer.length) == buffer.length;
        }
    }

    /** A reply of session 77; a length of -1 stands for the payload's own. */
    private static byte[] reply(int length, String payload) {
        byte[] data = payload.getBytes(StandardCharsets.UTF_8);
        // Every reply is code 2, session 77 and flags 0. For example, a 13-byte payload gives a
        // length field of 13 and 29 bytes in all, while reply(1 << 20, "") claims a megabyte of
        // payload and carries nothing.
        return ByteBuffer.allocate(16 + data.length).putInt(2).putInt(77).putInt(0).putInt(length < 0 ? data.length : length).put(data).array();
    }

    @Test
    public void statusFillsTheByteCountersAndTheSessionGoesOnTheNextPoll() throws Exception {
        StoredVpnProfile branch = IpsecSettings.createProfile("Branch", "127.0.0.1", null, null, true, "k", null, false, null, null,
                null, null, null, true, "bob", null, null, null, null, null, null, null, null, null, null, ProfileSource.USER);
        VpnConnection connection = new VpnConnection(AppConstants.appInstance, branch, "", "", "pw1");
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        for (byte[] reply : new byte[][] {reply(-1, "127.0.0.1|UCP"), reply(-1, "127.0.0.1|UCP|135|1130"), reply(1 << 20, "")}) {
            wire.write(reply);
        }
        IpsecConnection task = new IpsecConnection(connection, new Daemon(wire.toByteArray()), "127.0.0.1", "bob", "pw1");
        assertEquals(QuadFlags.FLAG_FIRST, task.readState());
        task.getKeepAlive();
        // A status with only host and options leaves the counters alone. The four-field reply that
        // follows fills them from its third and fourth fields and stores its options as the
        // profile's networkFlags.
        assertEquals(-1, connection.connectStartTime);
        assertEquals(QuadFlags.FLAG_FIRST, task.readState());
        task.getKeepAlive();
        assertEquals(135, connection.connectStartTime);
        assertEquals(1130, connection.connectEndTime);
        assertEquals("UCP", ProfilePrefs.getPreferenceString(AppContext.getPreferences(branch.name), "profile.networkFlags"));
        // The poll carries session 77, which the task learned only from the replies.
        ByteBuffer poll = ByteBuffer.wrap(task.getStartRequest());
        assertEquals(2, poll.getInt());
        assertEquals(77, poll.getInt());
        // The header that claims 1 << 20 bytes with none behind it gives FLAG_THIRD, and the
        // emptied stream then gives FLAG_SECOND.
        assertEquals(QuadFlags.FLAG_THIRD, task.readState());
        assertEquals(QuadFlags.FLAG_SECOND, task.readState());
    }
}
