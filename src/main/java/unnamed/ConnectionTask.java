/*
 * Drives one connection to the local tunnel daemon. run sends the initial request over the
 * TunnelTransport, then loops: it reads a state from readState, acts on it through
 * ConnectionStateMap and answers each pass with a keep-alive. The loop ends when the daemon ends
 * the exchange, a socket fails or shouldRun turns false, and teardown follows. The state field,
 * the pending flags and every transport connectivity check are guarded by the shared LOCK.
 * Subclasses fill in the request builders, readState and the reply builders; the base versions
 * return null, which writeMessage treats as nothing to send.
 */
package unnamed;

import android.support.annotation.StringRes;

import alterel.certificate.ServerCertificateConfirmationActivity;
import alterel.endpoint.Endpoint;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.StringTokenizer;

public abstract class ConnectionTask extends BaseTunnelTask {
    /**
     * Shared transport whose base methods report not connected, write nothing and read nothing.
     */
    public static final TunnelTransport nullTransport = new TunnelTransport();
    public final String challengeResponse;
    public int flags;
    public String lastMessage;
    public final String password;
    /**
     * run clears flags, sessionId, statusCode and response to zero and null before every readState
     * call, so a pass never sees values left from the previous message.
     */
    public byte[] response;
    public int sessionId;
    /**
     * Starts IDLE but the constructor moves it to STARTING; afterwards only fail,
     * setDisconnecting, onConnected, onTunnelReady and onExiting change it.
     */
    private int state = ConnectionState.IDLE;
    public int statusCode;
    /**
     * Hex forms of statusCode, sessionId and flags, rebuilt after each read; a statusCode of 255
     * gives "ff".
     */
    protected String statusHex;
    protected String sessionIdHex;
    protected String flagsHex;
    private final TunnelTransport transport;
    public final String user;

    public ConnectionTask(VpnConnection session, TunnelTransport transport, String user, String password, String challengeResponse) {
        super(session);
        this.transport = transport;
        this.user = StringUtils.nullToEmpty(user);
        this.password = StringUtils.nullToEmpty(password);
        this.challengeResponse = StringUtils.nullToEmpty(challengeResponse);
        this.state = ConnectionState.STARTING;
    }

    /**
     * False when there is no transport, without calling into it.
     */
    private boolean isTransportReady() {
        synchronized (BaseTunnelTask.LOCK) {
            return this.transport == null ? false : this.transport.isConnected();
        }
    }

    public byte[] getTokenReply(String token) {
        return null;
    }

    public byte[] getChallengeReply(String response) {
        return null;
    }

    public byte[] getCertReply(String action) {
        return null;
    }

    /**
     * Returns false when no token prompt is open. A "send_push" reply, in any letter case, leaves
     * the prompt open so a typed token can still follow; any other reply closes it. With the base
     * getTokenReply returning null, writeMessage sends nothing and returns true.
     */
    public final boolean sendTokenResponse(String response) throws IOException {
        synchronized (BaseTunnelTask.LOCK) {
            if (!this.tokenInputPending) {
                return false;
            } else if (!response.equalsIgnoreCase("send_push")) {
                this.tokenInputPending = false;
            }
        }
        return writeMessage(getTokenReply(response));
    }

    /**
     * The flag is cleared before writing, so a failed write still closes the challenge.
     */
    public final boolean sendChallengeResponse(String response) throws IOException {
        synchronized (BaseTunnelTask.LOCK) {
            if (!this.challengePending) {
                return false;
            }
            this.challengePending = false;
        }
        return writeMessage(getChallengeReply(response));
    }

    public final boolean sendCertResponse(String data) throws IOException {
        synchronized (BaseTunnelTask.LOCK) {
            if (!this.certificatePending) {
                return false;
            }
            this.certificatePending = false;
        }
        return writeMessage(getCertReply(data));
    }

    @Override
    public final byte[] fail(@StringRes int messageId) {
        synchronized (BaseTunnelTask.LOCK) {
            this.state = ConnectionState.ERROR;
        }
        this.session.setErrorResource(messageId);
        scheduleDisconnect("goToError");
        return null;
    }

    public final byte[] requestTokenPrompt(boolean usePush, boolean pullToCancel) {
        requestTokenInput(ResourceIds2.notification_input_token_needed_title, usePush, pullToCancel);
        return null;
    }

    public final byte[] requestTokenAgain(boolean usePush, boolean pullToCancel) {
        requestTokenInput(ResourceIds2.notification_input_token_again_title, usePush, pullToCancel);
        return null;
    }

    public final byte[] requestTokenFailed(boolean usePush, boolean pullToCancel) {
        requestTokenInput(ResourceIds2.notification_input_token_failed_title, usePush, pullToCancel);
        return null;
    }

    public byte[] getStartRequest() {
        return null;
    }

    public byte[] getInitialRequest() {
        return null;
    }

    public int readState() throws IOException {
        return QuadFlags.FLAG_FIRST;
    }

    public byte[] getKeepAlive() {
        return null;
    }

    public byte[] getDisconnectRequest() {
        return null;
    }

    @Override
    protected final boolean isIdle() {
        // A task that is no longer the session's current VPN thread counts as idle, so a replaced
        // task stops its loop and refuses new prompts.
        if (this != this.session.getVpnThread()) {
            return true;
        }
        boolean idle;
        synchronized (BaseTunnelTask.LOCK) {
            idle = this.state == ConnectionState.DISCONNECTED;
        }
        return idle;
    }

    @Override
    public final boolean teardown() {
        if (sendDisconnectMessage()) {
            ThreadUtils.sleep(200L);
        }
        setDisconnecting();
        if (this.transport != null) {
            synchronized (BaseTunnelTask.LOCK) {
                this.transport.disconnect();
            }
        }
        return true;
    }

    /**
     * Connectivity is checked under the lock but the blocking read runs outside it, so other
     * threads can still take LOCK while this waits.
     */
    public final byte[] readBytes() throws IOException {
        synchronized (BaseTunnelTask.LOCK) {
            if (this.transport == null || !this.transport.isConnected()) {
                return null;
            }
        }
        return this.transport.readBytes();
    }

    /**
     * DISCONNECTED makes isIdle true, which turns shouldRun false and ends the run loop at its
     * next check.
     */
    public final byte[] setDisconnecting() {
        synchronized (BaseTunnelTask.LOCK) {
            this.state = ConnectionState.DISCONNECTED;
        }
        this.session.dispatchEvent(VpnState.DISCONNECT);
        return null;
    }

    /**
     * Moves to DISCONNECTED before writing. Any IOException other than a SocketException naming
     * ECONNRESET or EPIPE gives false.
     */
    public final boolean sendDisconnectMessage() {
        setDisconnecting();
        byte[] request = getDisconnectRequest();
        try {
            return writeMessage(request);
        } catch (SocketException e) {
            String message = e.getMessage();
            // A peer that already closed the connection counts as disconnected.
            if (message != null && (message.contains("ECONNRESET") || message.contains("EPIPE"))) {
                return true;
            }
        } catch (IOException e) {
        }
        return false;
    }

    public final boolean isTunnelConnected() {
        boolean connected;
        synchronized (BaseTunnelTask.LOCK) {
            connected = this.state == ConnectionState.CONNECTED;
        }
        return connected;
    }

    public final byte[] onConnected() {
        synchronized (BaseTunnelTask.LOCK) {
            // Daemon code 105 and the connected state both report the connection: once is enough.
            if (this.state == ConnectionState.CONNECTED) {
                return null;
            }
            this.state = ConnectionState.CONNECTED;
        }
        this.session.lastUpdateTime = System.currentTimeMillis();
        // The DNS forwarder starts only when skipWebFilter is false and the session uses tunnel
        // DNS.
        if (!(AppConstants.skipWebFilter || !this.session.useTunnelDns)) {
            new DnsForwarder(this).start();
        }
        return null;
    }

    public final byte[] onTunnelReady() {
        synchronized (BaseTunnelTask.LOCK) {
            this.state = ConnectionState.TUNNEL_READY;
        }
        this.session.dispatchEvent(VpnState.TUNNEL_READY);
        return null;
    }

    public final byte[] onExiting() {
        synchronized (BaseTunnelTask.LOCK) {
            this.state = ConnectionState.EXITING;
        }
        scheduleDisconnect("goToExitingState");
        return null;
    }

    /**
     * The pending flag makes a repeated check a no-op until sendCertResponse clears it. A
     * profile.serverCertCheck value beginning with "y" opens the confirmation screen; any other
     * value reports progress with the default flag and leaves the flag set.
     */
    public final byte[] onServerCertCheck() {
        synchronized (BaseTunnelTask.LOCK) {
            if (this.certificatePending) {
                return null;
            }
            this.certificatePending = true;
        }
        String value = ProfilePrefs.getPreferenceString(AppContext.getPreferences(this.session.profile.name), "profile.serverCertCheck");
        if (value.startsWith("y")) {
            ServerCertificateConfirmationActivity.CONTROLLER.launchTarget();
        } else {
            this.session.notifyProgress(SingleFlag.DEFAULT_FLAG);
        }
        return null;
    }

    /**
     * Reads response as UTF-8 text "host|flags": the first token is resolved to the ping server,
     * and the second is parsed into a flag set that is merged into a fresh copy of the stored
     * network flags and saved. StringTokenizer skips empty tokens, so "|x" yields only "x", which
     * is then taken as the host. Without a response nothing changes.
     */
    public final byte[] applyServerInfo() {
        if (this.response != null) {
            InetAddress server;
            String info = new String(this.response, AppContext.UTF_8);
            OptionFlags newFlags = ProfilePrefs.getNetworkFlags(AppContext.getPreferences(this.session.profile.name));
            StringTokenizer tokenizer = new StringTokenizer(info, "|");
            if (tokenizer.hasMoreTokens()) {
                server = IpAddresses.resolveHost(tokenizer.nextToken());
            } else {
                server = null;
            }
            if (tokenizer.hasMoreTokens()) {
                newFlags.parseFlags(tokenizer.nextToken());
            }
            VpnConnection connection = this.session;
            OptionFlags oldFlags = ProfilePrefs.getNetworkFlags(AppContext.getPreferences(connection.profile.name));
            oldFlags.mergeFrom(newFlags);
            connection.profile.saveOption(oldFlags);
            VpnConnection pingConnection = this.session;
            if (server != null) {
                // keepTunnel and the ping server change together under the connection's own lock.
                synchronized (pingConnection.LOCK) {
                    pingConnection.keepTunnel = true;
                    Endpoint.setPingServer(server.getHostAddress());
                }
            }
            return null;
        }
        return null;
    }

    public final boolean readFully(byte[] buffer) throws IOException {
        synchronized (BaseTunnelTask.LOCK) {
            if (this.transport == null || !this.transport.isConnected()) {
                return false;
            }
        }
        return this.transport.readFully(buffer);
    }

    /**
     * A null message counts as sent and a closed transport gives false; the write itself runs
     * outside LOCK.
     */
    public final boolean writeMessage(byte[] data) throws IOException {
        if (data == null) {
            return true;
        }
        synchronized (BaseTunnelTask.LOCK) {
            if (this.transport == null || !this.transport.isConnected()) {
                return false;
            }
        }
        return this.transport.write(data, data.length);
    }

    /**
     * On HTTPS the challenge is marked pending and the stored challengeResponse is posted as
     * status text, and a second HTTPS challenge while one is pending is ignored. Otherwise the
     * trimmed response text is shown in the challenge prompt.
     */
    public final byte[] handleChallenge(boolean isHttps) {
        String message = "";
        if (this.response != null) {
            message = new String(this.response, AppContext.UTF_8).trim();
        }
        if (isHttps) {
            synchronized (BaseTunnelTask.LOCK) {
                if (this.challengePending) {
                    return null;
                }
                this.challengePending = true;
            }
            this.session.postStatusText(this.challengeResponse);
        } else {
            requestChallenge(ResourceIds2.notification_challenge_input_needed_title, message);
        }
        return null;
    }

    public void run() {
        // Stays true unless the transport is connected and the initial request, built under LOCK,
        // is written.
        boolean failed = true;
        this.session.dispatchEvent(VpnState.UPDATE_NOTIFICATION);
        try {
            byte[] request;
            if (isTransportReady()) {
                synchronized (BaseTunnelTask.LOCK) {
                    request = getInitialRequest();
                }
                try {
                    if (writeMessage(request)) {
                        failed = false;
                    }
                } catch (IOException e) {
                }
            }
            // Without a delivered initial request the task fails and tears down at once, on top of
            // the delayed teardown that fail schedules.
            if (failed) {
                fail(ResourceIds2.notification_could_not_connect_daemon_msg);
                teardown();
                return;
            }
            readLoop:
            while (true) {
                this.flags = 0;
                this.sessionId = 0;
                this.statusCode = 0;
                this.response = null;
                // A malformed number or a non-socket IOException skips to the next read;
                // SocketException, caught first because it is an IOException, fails the task and
                // ends the loop.
                try {
                    // readState's value minus one indexes STATE_MAP: mapped 2 ends the loop, 3
                    // fails and ends it, 4 goes straight to the next read without the shouldRun
                    // check, and 1 or an unmapped 0 falls through to the keep-alive. The base
                    // readState returns FLAG_FIRST, which maps to 1.
                    switch (ConnectionStateMap.STATE_MAP[readState() - 1]) {
                        case 2:
                            break readLoop;
                        case 3:
                            fail(ResourceIds2.notification_could_not_receive_message_msg);
                            break readLoop;
                        case 4:
                            continue;
                        default:
                            break;
                    }
                } catch (NumberFormatException e) {
                    continue;
                } catch (SocketException e) {
                    fail(ResourceIds2.notification_could_not_receive_message_msg);
                    break;
                } catch (IOException e) {
                    continue;
                }
                this.statusHex = Integer.toHexString(this.statusCode);
                this.sessionIdHex = Integer.toHexString(this.sessionId);
                this.flagsHex = Integer.toHexString(this.flags);
                if (!shouldRun()) {
                    break;
                }
                // An IOException while sending the keep-alive leaves the loop through the outer
                // catch, and teardown still runs.
                writeMessage(getKeepAlive());
            }
        } catch (IOException e) {
        }
        teardown();
    }
}
