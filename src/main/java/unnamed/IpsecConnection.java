/*
 * Maps the control protocol onto the hooks ConnectionTask calls. The request methods encode
 * outgoing messages through request(). readState decodes one reply into statusCode, sessionId,
 * flags and response, and getKeepAlive then acts on statusCode and returns the chosen base-class
 * handler's bytes. readState must therefore run before getKeepAlive. daemonSession is the shared
 * state: it is 0 until a reply carries a non-zero session id, and every later request is stamped
 * with it.
 */
package unnamed;

import alterel.endpoint.Endpoint;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Speaks the IKE daemon's binary control protocol. Each message, either way, is a 16-byte header
 * of four big-endian ints (code, session id, flags, payload length) and then the payload. Requests
 * carry the daemon's session id once one has been seen.
 * Requests: 1 connect, 2 status, 3 XAuth answer (payload: the answer), 4 disconnect.
 * Replies: 1 tunnel ready (the network config then follows on the descriptor socket), 2 status
 * (payload "host|flags|bytes sent|bytes received"), 3 XAuth needed, 4 XAuth failed, 5 session
 * failed, 6 disconnected.
 */
final class IpsecConnection extends ConnectionTask
{
    private static final int HEADER_SIZE = 16;
    private static final int MAX_PAYLOAD = 65536;

    private int daemonSession;

    /**
     * Like the SSL task, the fields are shifted: ConnectionTask's user holds the server, password
     * the user name and challengeResponse the password, which handleChallenge(true) sends.
     */
    public IpsecConnection(final VpnConnection session, final TunnelTransport transport,
            final String server, final String user, final String password)
    {
        super(session, transport, server, user, password);

        Endpoint.logVPN(session.profile, this.password, true, null);
    }

    private byte[] request(final int code, final String payload)
    {
        // The length field counts UTF-8 bytes, not characters; request(3, "1234") gives 20 bytes:
        // 3, daemonSession, 0, 4 and then the four payload bytes.
        final byte[] data = payload == null ? new byte[0] : payload.getBytes(AppContext.UTF_8);
        return ByteBuffer.allocate(HEADER_SIZE + data.length)
                .putInt(code).putInt(daemonSession).putInt(0).putInt(data.length).put(data).array();
    }

    @Override
    public final byte[] getInitialRequest()
    {
        return request(1, null);
    }

    /**
     * Sent by the status poller every 5 s while connected.
     */
    @Override
    public final byte[] getStartRequest()
    {
        return request(2, null);
    }

    @Override
    public final byte[] getChallengeReply(final String s)
    {
        return request(3, s);
    }

    @Override
    public final byte[] getDisconnectRequest()
    {
        return request(4, null);
    }

    /**
     * The end of the stream maps to FLAG_SECOND and a bad payload length to FLAG_THIRD.
     */
    @Override
    public final int readState() throws IOException
    {
        final byte[] header = new byte[HEADER_SIZE];
        if (!readFully(header)) {
            return QuadFlags.FLAG_SECOND;
        }
        final ByteBuffer buffer = ByteBuffer.wrap(header);
        this.statusCode = buffer.getInt();
        this.sessionId = buffer.getInt();
        this.flags = buffer.getInt();
        final int length = buffer.getInt();
        // Lengths from 0 to 65536 are accepted; 70000 or a negative value returns before any
        // payload is read.
        if (length < 0 || MAX_PAYLOAD < length) {
            return QuadFlags.FLAG_THIRD;
        }
        // A zero-length reply leaves response as it was.
        if (length > 0) {
            final byte[] payload = new byte[length];
            if (!readFully(payload)) {
                return QuadFlags.FLAG_SECOND;
            }
            this.response = payload;
        }
        // A reply with session id 0 never clears a session already learned.
        if (this.sessionId != 0) {
            this.daemonSession = this.sessionId;
        }
        return QuadFlags.FLAG_FIRST;
    }

    /**
     * The status screen shows connectStartTime as the bytes sent and connectEndTime as the bytes
     * received; a status without both counts leaves them as they were.
     */
    private void readByteCounts()
    {
        if (this.response == null) {
            return;
        }
        // The pipe is escaped because split takes a regular expression; "h|0|1200|3400" gives 1200
        // bytes sent and 3400 received.
        final String[] fields = new String(this.response, AppContext.UTF_8).split("\\|");
        if (fields.length >= 4) {
            this.session.connectStartTime = StringUtils.parseLongOrZero(fields[2]);
            this.session.connectEndTime = StringUtils.parseLongOrZero(fields[3]);
        }
    }

    @Override
    public final byte[] getKeepAlive()
    {
        switch (this.statusCode) {
            case 1:
                return onTunnelReady();
            case 2:
                // The counts are stored on the session before applyServerInfo runs.
                readByteCounts();
                return applyServerInfo();
            case 3:
                return handleChallenge(true);
            case 4:
                return failBadCredentials();
            case 5:
                return fail(ResourceIds2.ipsec_could_not_establish_session_msg);
            case 6:
                return setDisconnecting();
            // Unknown codes produce no reply bytes.
            default:
                return null;
        }
    }
}
