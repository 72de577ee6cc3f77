/*
 * Stand-in for the IPsec (IKE) gateway that the IKE daemon negotiates with: a UDP server on
 * 127.0.0.1 (a free port) that tests start with their settings. A tunnel's server setting
 * 127.0.0.1 points the app at it; the port it serves the device on is recorded where the daemon
 * looks it up (IkeDaemon.port), in place of IKE's port 500.
 *
 * It answers the daemon's messages (see IkeDaemon): checks the proof of the pre-shared key (or the
 * signature of a trusted client certificate), asks for XAuth and checks the user and password, then
 * assigns the tunnel (addresses, DNS servers, search domains, routes, ping address, client
 * options) and acknowledges dead-peer checks. It
 * counts the bytes each way: after each acknowledgement the pair "received sent" goes to `counts`.
 * What the daemon sent (secrets left out) is kept in `heard`.
 */
package stubs.servers;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IkeGateway implements Closeable {
    /** The pre-shared key. */
    public volatile String key = "";
    /** The client certificates it trusts (certificate authentication). */
    public final List<Certificate> certificates = new CopyOnWriteArrayList<>();
    /** XAuth users and their passwords; XAuth is asked for while this holds any. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** What the tunnel gets: addresses, DNS servers, search domains, routes (net/mask), ping address, client options. */
    public volatile String local = "10.213.0.10";
    public volatile String remote = "10.213.0.1";
    public volatile String dns = "10.213.0.53";
    public volatile String search = "branch.example";
    public volatile String routes = "10.20.0.0/255.255.0.0";
    public volatile String ping = "10.213.0.1";
    public volatile String options = "UCP";

    public final List<String> heard = new CopyOnWriteArrayList<>();
    public final List<String> counts = new CopyOnWriteArrayList<>();
    private final Map<SocketAddress, Peer> peers = new ConcurrentHashMap<>();
    private final DatagramSocket socket;
    private final Path published;

    /** One daemon's negotiation. */
    private static final class Peer {
        String signed;
        String proof;
        boolean keyOk;
        boolean authenticated;
        long received;
        long sent;
    }

    /** Serves the device whose data directory is {@code dataDir}. */
    public IkeGateway(String dataDir) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        published = IkeDaemon.portFile(dataDir, "127.0.0.1");
        Files.createDirectories(published.getParent());
        Files.writeString(published, String.valueOf(socket.getLocalPort()));
        Thread serve = new Thread(() -> {
            DatagramPacket in = new DatagramPacket(new byte[4096], 4096);
            while (!socket.isClosed()) {
                try {
                    socket.receive(in);
                    Peer peer = peers.computeIfAbsent(in.getSocketAddress(), a -> new Peer());
                    peer.received += in.getLength();
                    // Each datagram is read as UTF-8 text split on single spaces, whereas real IKE
                    // messages are binary, each beginning with an ISAKMP header.
                    String answer = answer(peer, new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8).split(" "));
                    if (answer != null) {
                        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                        socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                        peer.sent += out.length;
                        if (answer.startsWith("DPD-ACK")) {
                            counts.add(peer.received + " " + peer.sent);
                        }
                    }
                } catch (IOException e) {
                    continue;
                }
            }
        }, "ike gateway");
        serve.setDaemon(true);
        serve.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    private String answer(Peer peer, String[] words) {
        heard.add(words[0].matches("X?AUTH|CERT") ? words[0] : String.join(" ", words));
        switch (words[0]) {
            case "SA":
                String nonce = Long.toHexString(new SecureRandom().nextLong());
                peer.signed = words[5] + nonce + IkeDaemon.dec(words[6]);
                peer.proof = IkeDaemon.hmac(key, peer.signed);
                return "SA " + nonce;
            case "AUTH":
            case "CERT":
                peer.keyOk = "AUTH".equals(words[0]) ? words[1].equals(peer.proof) : trusted(peer, words);
                peer.authenticated = peer.keyOk && users.isEmpty();
                return !peer.keyOk ? "AUTH-FAILED" : peer.authenticated ? "OK" : "XAUTH";
            case "XAUTH":
                String password = users.get(IkeDaemon.dec(words[1]));
                peer.authenticated = peer.keyOk && password != null && password.equals(IkeDaemon.dec(words[2]));
                return peer.authenticated ? "OK" : "XAUTH-FAILED";
            case "CONFIG":
                return !peer.authenticated ? "AUTH-FAILED" : String.join(" ", "CONFIG", IkeDaemon.enc(local), IkeDaemon.enc(remote),
                        IkeDaemon.enc(dns), IkeDaemon.enc(search), IkeDaemon.enc(routes), IkeDaemon.enc(ping), IkeDaemon.enc(options));
            case "DPD":
                return peer.authenticated ? "DPD-ACK " + words[1] : null;
            default:
                return null;
        }
    }

    /** CERT certificate signature: one of the trusted certificates, whose key signed this negotiation. */
    private boolean trusted(Peer peer, String[] words) {
        try {
            Base64.Decoder base64 = Base64.getDecoder();
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(base64.decode(words[1])));
            PublicKey key = certificate.getPublicKey();
            Signature signature = Signature.getInstance("SHA256with" + ("EC".equals(key.getAlgorithm()) ? "ECDSA" : key.getAlgorithm()));
            signature.initVerify(key);
            signature.update(peer.signed.getBytes(StandardCharsets.UTF_8));
            return certificates.contains(certificate) && signature.verify(base64.decode(words[2]));
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
        Files.deleteIfExists(published);
    }
}
