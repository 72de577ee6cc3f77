/*
 * Stand-in for the IKE daemon that the app's tarball installs (a native executable on a device).
 * The tarball's launcher script (stubs/tarball/ikedaemon) starts it in the background with the
 * app's arguments: the ipsec.conf the app wrote, and the filesystem local socket to serve.
 *
 * Control protocol with the app, over that socket (LocalWire framing): each message either way is
 * a 16-byte header of four big-endian ints (code, session id, flags, payload length), then the
 * payload. Requests: 1 connect, 2 status, 3 XAuth answer (payload: the password), 4 disconnect.
 * Replies: 1 tunnel ready, 2 status ("ping host|options|bytes sent|bytes received"), 3 XAuth
 * needed, 4 XAuth failed, 5 session failed, 6 disconnected.
 *
 * On request 1 it negotiates with the gateway named by the conf's server line (IkeGateway on this
 * machine) over UDP, one text datagram a message (values URL-encoded):
 *   SA mode auth ph1-proposals ph1-dh nonce local-id   ->  SA nonce
 *   AUTH hmac-sha256(key, nonces + local-id)           ->  OK | XAUTH | AUTH-FAILED
 *   or CERT certificate signature(nonces + local-id)   ->  the same
 *   XAUTH user password                                ->  OK | XAUTH-FAILED
 *   CONFIG ph2-proposals ph2-dh remote-network         ->  CONFIG local remote dns search routes ping options
 * then sends reply 1, connects to the app's abstract socket "alterel.descriptors", writes the
 * tunnel settings line, takes the tun descriptor and hands back its gateway socket. Each status
 * request is a dead-peer check with the gateway (DPD n -> DPD-ACK n) and is answered with the
 * bytes sent to and received from the gateway so far. Request 4 sends DELETE and ends the daemon.
 */
package stubs.servers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class IkeDaemon {
    private final Map<String, String> conf = new HashMap<>();
    private final String dataDir;
    private final LocalWire.End app;
    private final SynchronousQueue<String> xauthAnswer = new SynchronousQueue<>();
    private final int session = new SecureRandom().nextInt(Integer.MAX_VALUE - 1) + 1;
    private DatagramSocket gateway;
    private volatile String[] tunnel;
    private long sent;
    private long received;
    private int dpd;

    private IkeDaemon(Path config, LocalWire.End app) throws IOException {
        this.dataDir = config.toAbsolutePath().getParent().toString();
        this.app = app;
        for (String line : Files.readAllLines(config)) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.startsWith("[")) {
                // a name given on several lines (the proposals) keeps its values joined with ";"
                String value = line.substring(eq + 1).trim();
                conf.merge(line.substring(0, eq).trim(), value, (a, b) -> a.isEmpty() ? b : b.isEmpty() ? a : a + ";" + b);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        LocalWire.exitWithDevice();
        LocalWire.End app;
        try (java.nio.channels.ServerSocketChannel server = LocalWire.listen(LocalWire.fileSocket(args[1]))) {
            app = new LocalWire.End(server.accept());
        }
        IkeDaemon daemon = new IkeDaemon(Paths.get(args[0]), app);
        DataInputStream in = new DataInputStream(app.input());
        byte[] header = new byte[16];
        while (true) {
            in.readFully(header);
            ByteBuffer h = ByteBuffer.wrap(header);
            int code = h.getInt();
            int session = h.getInt();
            h.getInt();
            byte[] payload = new byte[h.getInt()];
            in.readFully(payload);
            log("request " + code);
            if ((code == 2 || code == 3) && session != daemon.session) {
                continue;
            }
            switch (code) {
                case 1:
                    Thread negotiation = new Thread(daemon::negotiate);
                    negotiation.setDaemon(true);
                    negotiation.start();
                    break;
                case 2:
                    daemon.status();
                    break;
                case 3:
                    daemon.xauthAnswer.offer(new String(payload, StandardCharsets.UTF_8), 5, java.util.concurrent.TimeUnit.SECONDS);
                    break;
                case 4:
                    daemon.exchange("DELETE", false);
                    System.exit(0);
                    break;
                default:
                    break;
            }
        }
    }

    /** Phase 1 (key or XAuth checked by the gateway), mode config and phase 2, then the tunnel. */
    private void negotiate() {
        try {
            String[] server = conf.getOrDefault("server", "").split(":");
            gateway = new DatagramSocket();
            gateway.setSoTimeout(5000);
            // The gateway is always reached on this one port. A standard IKE peer moves to UDP
            // port 4500 once it detects NAT, which never happens here.
            gateway.connect(new InetSocketAddress(server[0], port(dataDir, server[0])));
            String nonce = Long.toHexString(new SecureRandom().nextLong());
            String localId = conf.getOrDefault("local-id", "");
            String[] sa = exchange(String.join(" ", "SA", "y".equals(conf.get("aggressive")) ? "aggressive" : "main",
                    enc(conf.get("auth")), enc(conf.get("ph1-alg")), enc(conf.get("ph1-dh")), nonce, enc(localId)), true);
            String signed = nonce + sa[1] + localId;
            // a pre-shared key when the conf says psk, else a certificate, as the app's server page reads the method
            String[] answer = "psk".equalsIgnoreCase(conf.get("auth")) ? exchange("AUTH " + hmac(conf.getOrDefault("key", ""), signed), true)
                    : exchange("CERT " + certificateProof(signed), true);
            if ("XAUTH".equals(answer[0])) {
                if (!"y".equals(conf.get("xauth"))) {
                    reply(5, "");
                    return;
                }
                reply(3, "");
                String password = xauthAnswer.take();
                answer = exchange("XAUTH " + enc(conf.get("user")) + " " + enc(password), true);
                if ("XAUTH-FAILED".equals(answer[0])) {
                    reply(4, "");
                    return;
                }
            }
            if (!"OK".equals(answer[0])) {
                reply(5, "");
                return;
            }
            String network = conf.getOrDefault("dst-addr", "").isEmpty() ? "" : conf.get("dst-addr") + "/" + conf.get("dst-mask");
            String[] config = exchange(String.join(" ", "CONFIG", enc(conf.get("ph2-alg")), enc(conf.get("ph2-dh")), enc(network)), true);
            if (!"CONFIG".equals(config[0])) {
                reply(5, "");
                return;
            }
            tunnel = config;
            reply(1, "");
            handOver(config);
        } catch (IOException | InterruptedException | GeneralSecurityException e) {
            log("negotiation: " + e);
            reply(5, "");
        }
    }

    /** The certificate of the conf's PKCS#12 file and its key's signature of the nonces and id, in Base64. */
    private String certificateProof(String signed) throws IOException, GeneralSecurityException {
        char[] password = conf.getOrDefault("cert-pw", "").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(conf.getOrDefault("cert-path", "")))) {
            store.load(in, password);
        }
        String alias = store.aliases().nextElement();
        PrivateKey key = (PrivateKey) store.getKey(alias, password);
        Signature signature = Signature.getInstance("SHA256with" + ("EC".equals(key.getAlgorithm()) ? "ECDSA" : key.getAlgorithm()));
        signature.initSign(key);
        signature.update(signed.getBytes(StandardCharsets.UTF_8));
        Base64.Encoder base64 = Base64.getEncoder();
        return base64.encodeToString(store.getCertificate(alias).getEncoded()) + " " + base64.encodeToString(signature.sign());
    }

    /**
     * The settings line "local|remote|search|dns|routes|ping|options" on the app's descriptor
     * socket, then the tun descriptor in and the gateway socket out.
     */
    private void handOver(String[] config) throws IOException, InterruptedException {
        LocalWire.End local = LocalWire.descriptors(dataDir);
        // the app's parser skips empty fields: an empty list is sent as ","
        byte[] settings = (dec(config[1]) + "|" + dec(config[2]) + "|" + list(config[4]) + "|" + list(config[3]) + "|"
                + list(config[5]) + "|" + list(config[6]) + "|" + list(config[7]) + "\n").getBytes(StandardCharsets.UTF_8);
        local.write(settings, 0, settings.length);
        byte[] one = new byte[1];
        if (local.read(one, 0, 1) < 1 || local.takeReceived() == null) {
            reply(5, "");
            return;
        }
        local.sendWith(LocalWire.handle("udp " + gateway.getLocalAddress().getHostAddress() + ":" + gateway.getLocalPort()
                + " " + gateway.getInetAddress().getHostAddress() + ":" + gateway.getPort()));
        byte[] line = "socket\n".getBytes(StandardCharsets.UTF_8);
        local.write(line, 0, line.length);
    }

    /** A dead-peer check with the gateway; the answer carries the byte counts, or the tunnel is gone. */
    private void status() {
        String[] config = tunnel;
        if (config == null) {
            return;
        }
        try {
            dpd++;
            // One unanswered probe, after the 5-second receive timeout, already reports the tunnel
            // gone with reply 6. Standard IKE dead-peer detection retransmits its probe several
            // times before it gives up on the peer.
            exchange("DPD " + dpd, true);
            reply(2, dec(config[6]) + "|" + dec(config[7]) + "|" + sent + "|" + received);
        } catch (IOException e) {
            log("dead peer: " + e);
            reply(6, "");
        }
    }

    /** Sends one message to the gateway and, if asked, returns the words of its answer. */
    private synchronized String[] exchange(String message, boolean answer) throws IOException {
        if (gateway == null) {
            return null;
        }
        byte[] out = message.getBytes(StandardCharsets.UTF_8);
        gateway.send(new DatagramPacket(out, out.length));
        sent += out.length;
        if (!answer) {
            return null;
        }
        DatagramPacket in = new DatagramPacket(new byte[4096], 4096);
        gateway.receive(in);
        received += in.getLength();
        return new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8).split(" ");
    }

    private synchronized void reply(int code, String payload) {
        log("reply " + code);
        byte[] data = payload.getBytes(StandardCharsets.UTF_8);
        byte[] message = ByteBuffer.allocate(16 + data.length).putInt(code).putInt(session).putInt(0).putInt(data.length).put(data).array();
        try {
            app.write(message, 0, message.length);
        } catch (IOException e) {
            log("control: " + e);
        }
    }

    /**
     * The UDP port the gateway at {@code host} serves this device on: the one an IkeGateway
     * recorded for the device of {@code dataDir} (IKE's port 500 needs root and is one per
     * machine), else 500.
     */
    public static int port(String dataDir, String host) {
        try {
            return Integer.parseInt(Files.readString(portFile(dataDir, host)).trim());
        } catch (IOException | NumberFormatException e) {
            return 500;
        }
    }

    public static Path portFile(String dataDir, String host) {
        return LocalWire.abstractSocket(dataDir, "ike-" + host);
    }

    public static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String list(String words) {
        String value = dec(words);
        return value.isEmpty() ? "," : value;
    }

    static String enc(String s) {
        return SslVpnDaemon.enc(s == null || s.isEmpty() ? "-" : s);
    }

    static String dec(String s) {
        String value = SslVpnDaemon.dec(s);
        return "-".equals(value) ? "" : value;
    }

    private static void log(String line) {
        System.err.println("ikedaemon: " + line);
    }
}
