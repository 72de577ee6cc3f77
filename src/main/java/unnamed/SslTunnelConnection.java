/*
 * Talks to the local SSL VPN daemon over a TunnelTransport using pipe-separated text messages
 * whose first field is an opcode. Opcode 0 starts, 1 disconnects, 2 answers status 124, and 8, 9
 * and 10 carry certificate, token and challenge replies. Free-text fields go through escapeField,
 * and empty slots are sent as '#'. readState parses each daemon reply into statusCode and
 * lastMessage, and getKeepAlive maps statusCode to the next message or to a base-class handler.
 * When certificate bytes and password are both present, the initial and token requests write them
 * to cert.pfx and name that file in the message.
 */
package unnamed;

import android.text.TextUtils;

import alterel.endpoint.Endpoint;
import alterel.fortitoken.InputTokenActivity;

import java.io.IOException;
import java.util.StringTokenizer;

final class SslTunnelConnection extends ConnectionTask
{
    /**
     * Data directory with a trailing slash, computed once at class load. It is sent near the end
     * of the 0, 1, 2 and 9 messages.
     */
    private static final String workingDirPrefix = AppContext.dataDirectory + "/";

    /**
     * Server port, sent after the host/path field. SslTunnelConnector always passes a value in
     * 1..65535.
     */
    private final int port;
    /**
     * Raw certificate bytes, written to cert.pfx by the initial and token requests.
     */
    private final byte[] certificateData;
    private final String certificatePassword;

    public SslTunnelConnection(final VpnConnection session,
            final TunnelTransport transport, final String user, final int port,
            final String hostname, final String password,
            final byte[] certData, final String certPassword)
    {
        super(session, transport, user, hostname, password);

        this.port = port;
        this.certificateData = certData;
        this.certificatePassword = certPassword;

        Endpoint.logVPN(session.profile, this.password, true, null);
    }

    /**
     * Fits a value into one pipe-delimited field. Null or empty becomes '#'; otherwise each '/'
     * becomes '/f' and then each '|' becomes '/e'. Escaping '/' first keeps the '/' added by '/e'
     * from being escaped again: 'a/b|c' becomes 'a/fb/ec'.
     */
    private static String escapeField(String s)
    {
        String s2;
        if (TextUtils.isEmpty(s)) {
            s2 = "#";
        } else {
            s2 = s.replaceAll("/", "/f").replaceAll("\\|", "/e");
        }

        return s2;
    }

    /**
     * Returns true only when lastMessage meets all of these: after dropping its first character it
     * starts with '~', and after stripping every leading '~' it splits on '~' into at least two
     * parts whose first part parses to a long with bit 0x4 set. Example: 'x~~5~abc' gives '5~abc',
     * then ['5','abc'], and 5 & 4 is 4, so the result is true. 'x~5' (one part), 'x~~1~abc' (bit
     * clear) and an empty message all give false.
     */
    private boolean hasCompressionFlag()
    {
        final String lastMessage = this.lastMessage;
        boolean b2 = false;
        boolean b3 = false;
        Label_0124: {
            Label_0099: {
                if (!TextUtils.isEmpty(lastMessage)) {
                    String substring = lastMessage.substring(1);
                    if (substring.startsWith("~")) {
                        while (substring.startsWith("~")) {
                            substring = substring.substring(1);
                        }
                        final String[] split = substring.split("~");
                        b3 = b2;
                        if (split == null) {
                            break Label_0099;
                        }
                        b3 = b2;
                        if (1 < split.length) {
                            if (0L != (StringUtils.parseLongOrZero(split[0]) & 0x4L)) {
                                b3 = true;
                                break Label_0099;
                            }
                            break Label_0124;
                        }
                    }
                    break Label_0124;
                }
            }
            b2 = b3;
        }

        return b2;
    }

    /**
     * Opcode 1 reuses the initial request's host/path (from user via UrlUtils), port, password and
     * challenge fields. It then sends six '#' fields in the slots where the initial request puts
     * four placeholders plus the certificate file and password, followed by '0' and the working
     * directory, with no trailing '30'/'2'.
     */
    @Override
    public final byte[] getDisconnectRequest()
    {
        final String s = UrlUtils.getHost(user) + "/" + UrlUtils.getPath(user);
        final StringBuilder sb = new StringBuilder(256);

        sb.append("1");
        sb.append("|#");
        sb.append("|").append(escapeField(s));
        sb.append("|").append(String.valueOf(port));
        sb.append("|").append(escapeField(password));
        sb.append("|").append(escapeField(challengeResponse));
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|0");
        sb.append("|").append(escapeField(workingDirPrefix));

        return sb.toString().getBytes(AppContext.UTF_8);
    }

    /**
     * Opcode 10 carries the escaped reply followed by twelve '#' fields; getCertReply (opcode 8)
     * uses the same layout.
     */
    @Override
    public final byte[] getChallengeReply(final String s)
    {
        final StringBuilder sb = new StringBuilder(256);
        sb.append("10");
        sb.append("|").append(escapeField(s));
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        return sb.toString().getBytes(AppContext.UTF_8);
    }

    @Override
    public final byte[] getStartRequest()
    {
        return null;
    }

    @Override
    public final byte[] getCertReply(final String s)
    {
        final StringBuilder sb = new StringBuilder(256);
        sb.append("8");
        sb.append("|").append(escapeField(s));
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        return sb.toString().getBytes(AppContext.UTF_8);
    }

    /**
     * Opcode 9 carries the escaped token and eight '#' fields. Then come the certificate file and
     * password in the same slots the initial request uses, then '0' and the working directory.
     * cert.pfx is rewritten under the same condition as in getInitialRequest.
     */
    @Override
    public final byte[] getTokenReply(final String s)
    {
        String currentFile = "#";
        String s2 = "#";
        if (certificateData != null && certificatePassword != null) {
            currentFile = AppContext.dataDirectory + "/cert.pfx";
            s2 = certificatePassword;
            FileUtils.writeFile(currentFile, certificateData);
        }

        final StringBuilder sb = new StringBuilder(256);
        sb.append("9");
        sb.append("|").append(escapeField(s));
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|").append(escapeField(currentFile));
        sb.append("|").append(escapeField(s2));
        sb.append("|0");
        sb.append("|").append(escapeField(workingDirPrefix));
        return sb.toString().getBytes(AppContext.UTF_8);
    }

    /**
     * Opcode 0 layout: '#', escaped host/path from user, port, escaped password, escaped
     * challengeResponse, four '#', certificate file, certificate password, '0', working directory,
     * then the literal fields '30' and '2'. An empty password or challenge goes out as '#', and
     * with either certificate value null, file and password go out as '#' and no file is written.
     */
    @Override
    public final byte[] getInitialRequest()
    {
        final String host = UrlUtils.getHost(user);
        final String path = UrlUtils.getPath(user);
        final String s = escapeField(password);
        // This local variable named escapeField does not hide the method. Java looks up method
        // names separately from variables, so the later escapeField(...) calls still escape.
        final String escapeField = escapeField(challengeResponse);
        String file;
        String s2;
        if (certificateData != null && certificatePassword != null) {
            file = AppContext.dataDirectory + "/cert.pfx";
            s2 = certificatePassword;
            FileUtils.writeFile(file, certificateData);
        } else {
            s2 = "#";
            file = "#";
        }

        final int port = this.port;
        final StringBuilder sb = new StringBuilder(256);
        sb.append("0");
        sb.append("|#");
        sb.append("|").append(escapeField(host + "/" + path));
        sb.append("|").append(String.valueOf(port));
        sb.append("|").append(s);
        sb.append("|").append(escapeField);
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|#");
        sb.append("|").append(escapeField(file));
        sb.append("|").append(escapeField(s2));
        sb.append("|0");
        sb.append("|").append(escapeField(workingDirPrefix));
        sb.append("|30");
        sb.append("|2");
        return sb.toString().getBytes(AppContext.UTF_8);
    }

    /**
     * Reads one reply and parses it as 'status|message'. statusCode and lastMessage are reset to 0
     * and '' first, so a reply with no tokens or a non-numeric status leaves them that way. The
     * first token becomes statusCode; the second becomes lastMessage, and its UTF-8 bytes become
     * response; later tokens are ignored. Returns FLAG_SECOND when readBytes gives null,
     * FLAG_FOURTH when parsing throws, and FLAG_FIRST otherwise. Example: '126|x~~5~abc' gives
     * statusCode 126 and lastMessage 'x~~5~abc'.
     */
    @Override
    public final int readState() throws IOException
    {
        final byte[] bytes = readBytes();
        int i;
        if (bytes == null) {
            i = QuadFlags.FLAG_SECOND;
        } else {
            final String s = new String(bytes).trim();

            try {
                // StringTokenizer skips empty fields, so '105||abc' yields 'abc' as the message.
                final StringTokenizer tokenizer = new StringTokenizer(s, "|");
                this.statusCode = 0;
                this.lastMessage = "";
                if (tokenizer.hasMoreTokens()) {
                    this.statusCode = Integer.parseInt(tokenizer.nextToken());
                }
                if (tokenizer.hasMoreTokens()) {
                    this.lastMessage = tokenizer.nextToken();
                    this.response = this.lastMessage.getBytes(AppContext.UTF_8);
                }

                i = QuadFlags.FLAG_FIRST;
            }
            catch (NumberFormatException ex) {
                i = QuadFlags.FLAG_FOURTH;
            }
            catch (Throwable t) {
                i = QuadFlags.FLAG_FOURTH;
            }

        }

        return i;
    }

    /**
     * Maps the last parsed statusCode to a handler and returns its bytes, or null for 112 and for
     * any unlisted code, including the 0 left by a failed parse. Several codes share a handler:
     * 108 and 114 disconnect, and 122 and 133 report bad credentials. 126/127/128 and 135/136/137
     * call the same token handlers with false and true respectively as first argument, each also
     * passing hasCompressionFlag().
     */
    @Override
    public final byte[] getKeepAlive()
    {
        byte[] array = null;
        switch (this.statusCode) {
            case 103:
                array = this.fail(ResourceIds2.ssltunnel_failconn2srv);
                break;
            case 105:
                array = this.onConnected();
                break;
            case 106:
                array = this.fail(ResourceIds2.ssltunnel_sslconnfailed);
                break;
            case 108:
                array = this.setDisconnecting();
                break;
            case 112:
                InputTokenActivity.CONTROLLER.finishActivity();
                break;
            case 114:
                array = this.setDisconnecting();
                break;
            case 122:
                array = this.failBadCredentials();
                break;
            case 125:
                array = this.onExiting();
                break;
            case 126:
                array = this.requestTokenPrompt(false, hasCompressionFlag());
                break;
            case 127:
                array = this.requestTokenAgain(false, hasCompressionFlag());
                break;
            case 128:
                array = this.requestTokenFailed(false, hasCompressionFlag());
                break;
            case 130:
                array = super.failLicense();
                break;
            case 131:
                array = super.onServerCertCheck();
                break;
            case 132:
                array = this.onTunnelReady();
                break;
            case 133:
                array = this.failBadCredentials();
                break;
            case 134:
                array = this.handleChallenge(false);
                break;
            case 135:
                array = this.requestTokenPrompt(true, hasCompressionFlag());
                break;
            case 136:
                array = this.requestTokenAgain(true, hasCompressionFlag());
                break;
            case 137:
                array = this.requestTokenFailed(true, hasCompressionFlag());
                break;
            case 118:
                array = fail(ResourceIds2.ssltunnel_setuptunnelfaild);
                break;
            // Status 124 is answered with opcode 2: eleven '#' fields, then '0' and the working
            // directory.
            case 124:
            {
                final StringBuilder sb = new StringBuilder(256);
                sb.append("2");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|#");
                sb.append("|0");
                sb.append("|").append(escapeField(workingDirPrefix));
                array = sb.toString().getBytes(AppContext.UTF_8);
                break;
            }
        }

        return array;
    }
}
