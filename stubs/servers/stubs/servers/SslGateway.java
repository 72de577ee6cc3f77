/*
 * Stand-in for the SSL VPN gateway that the daemon logs in to: a TLS server on 127.0.0.1 (a free
 * port; a tunnel's server setting points the app at it) that tests start with their settings.
 * Its certificate is a self-signed CA certificate for its host name, made once per run by the
 * JDK's keytool, so the app does not trust it unless that certificate is installed.
 *
 * Line protocol with the daemon (values URL-encoded): LOGIN user password; then, as the settings
 * say, CHALLENGE text (answered by ANSWER text) and TOKEN push flags [again] (answered by TOKEN
 * code, a time-based code of the user's token secret, or PUSH); DENIED on a wrong answer; at the
 * end TUNNEL local remote dns search routes ping options ("-" for none), after which the
 * connection carries the tunnel until either side closes it (LOGOUT, or drop()). Everything
 * the daemon sent is kept in `heard`.
 */
package stubs.servers;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class SslGateway implements Closeable {
    private static final String PASS = "gateway";
    /** The keystores made, by host name. */
    private static final Map<String, File> keyStores = new HashMap<>();

    /** Users and their passwords. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** Users' token secrets: a user listed here is asked for a token code after the password. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The token prompt offers push; a push request is approved at once. */
    public volatile boolean push;
    /** Flags sent with the token prompt (bit 4: the token is locked, no push). */
    public volatile int tokenFlags;
    /** A challenge asked after the password, and its answer; null for none. */
    public volatile String challenge;
    public volatile String answer;
    /** What the tunnel gets: addresses, DNS servers, search domains, routes (net/mask), ping address, client options. */
    public volatile String local = "10.212.134.200";
    public volatile String remote = "10.212.134.201";
    public volatile String dns = "10.212.134.1,10.212.134.2";
    public volatile String search = "corp.example,lab.example";
    public volatile String routes = "10.1.0.0/255.255.0.0,10.2.3.0/255.255.255.0";
    public volatile String ping = "10.212.134.1";
    public volatile String options = "UCP";

    public final List<String> heard = new CopyOnWriteArrayList<>();
    private final List<Socket> sessions = new CopyOnWriteArrayList<>();
    private final SSLServerSocket server;

    /** Its certificate, as a person would save it to install it on the device. */
    public final Certificate certificate;

    public SslGateway() throws Exception {
        this(0);
    }

    public SslGateway(int port) throws Exception {
        this(port, "gateway.test");
    }

    /** A gateway on a given port of 127.0.0.1 (0: a free one), with the certificate of that host name. */
    public SslGateway(int port, String host) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore(host))) {
            store.load(in, PASS.toCharArray());
        }
        certificate = store.getCertificate("gateway");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    sessions.add(socket);
                    Thread session = new Thread(() -> serve(socket), "gateway session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    break;
                }
            }
        }, "gateway");
        accept.setDaemon(true);
        accept.start();
    }

    /** The keystore (PKCS#12) of the gateway of that host name, made once per run. */
    private static synchronized File keyStore(String host) throws Exception {
        File keyStore = keyStores.get(host);
        if (keyStore == null) {
            File file = File.createTempFile("gateway", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "gateway",
                    "-keyalg", "EC", "-dname", "CN=" + host, "-ext", "bc:c", "-validity", "7", "-keystore", file.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            keyStore = file;
            keyStores.put(host, file);
        }
        return keyStore;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Drops every tunnel and session, as a gateway that goes away. */
    public void drop() {
        for (Socket socket : sessions) {
            try {
                socket.close();
            } catch (IOException e) {
                continue;
            }
        }
        sessions.clear();
    }

    @Override
    public void close() throws IOException {
        server.close();
        drop();
    }

    private void serve(Socket socket) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
            String[] login = read(in);
            String user = login.length > 2 ? login[1] : "";
            if (!"LOGIN".equals(login[0]) || login.length < 3 || !login[2].equals(users.get(user))) {
                out.println("DENIED");
                return;
            }
            if (challenge != null) {
                out.println("CHALLENGE " + SslVpnDaemon.enc(challenge));
                String[] reply = read(in);
                if (reply.length < 2 || !reply[1].equals(answer)) {
                    out.println("DENIED");
                    return;
                }
            }
            String secret = tokens.get(user);
            for (String again = ""; secret != null; again = " again") {
                out.println("TOKEN " + (push ? 1 : 0) + " " + tokenFlags + again);
                String[] reply = read(in);
                if ("PUSH".equals(reply[0]) && push || reply.length > 1 && code(secret, 0).equals(reply[1])
                        || reply.length > 1 && code(secret, -30).equals(reply[1])) {
                    break;
                }
            }
            out.println("TUNNEL " + String.join(" ", local, remote, or(dns), or(search), or(routes), or(ping), or(options)));
            // Lines sent after TUNNEL are only recorded in heard and never answered or forwarded,
            // so no traffic crosses this tunnel, unlike a real VPN gateway, which routes the
            // tunnel's packets.
            while (read(in).length > 0) {
                continue;
            }
        } catch (IOException e) {
            heard.add("closed");
        }
    }

    private String[] read(BufferedReader in) throws IOException {
        String line = in.readLine();
        if (line == null) {
            throw new IOException("end");
        }
        String[] words = line.split(" ");
        for (int i = 0; i < words.length; i++) {
            words[i] = SslVpnDaemon.dec(words[i]);
        }
        heard.add("LOGIN".equals(words[0]) ? "LOGIN " + words[1] : String.join(" ", words));
        return words;
    }

    private static String or(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }

    /** The six-digit time-based code (30 s steps, HMAC-SHA1) of a token secret, {@code shift} seconds from now. */
    public static String code(String secret, long shift) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong((System.currentTimeMillis() / 1000 + shift) / 30).array());
            int offset = hash[hash.length - 1] & 0xf;
            int value = (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1_000_000;
            return String.format("%06d", value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
