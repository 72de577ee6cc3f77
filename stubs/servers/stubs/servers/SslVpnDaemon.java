/*
 * Stand-in for the SSL VPN daemon that the app's tarball installs (a native executable on a
 * device). The tarball's launcher script (stubs/tarball/fctsslvpndaemon) starts it in the
 * background with the app's arguments: data directory, control port, device id.
 *
 * It serves the app's control protocol on 127.0.0.1:<port> (one connection): requests are
 * "|"-separated fields, "#" an empty field, "/f" and "/e" escaping "/" and "|", one request a
 * write; replies are "<code>|<message>" lines. On request 0 it logs in over TLS to the gateway the
 * request names (SslGateway on this machine), checking the gateway's certificate against the CA
 * files the app wrote to <data>/cacerts, and relays the gateway's prompts to the app: 131 untrusted
 * certificate (reply 8), 126/127 and 135/136 token (reply 9, "send_push" for push), 134 challenge
 * (reply 10); 122 wrong user or password; 103 server not reached; 106 TLS failed. Once the gateway
 * assigns the tunnel, it sends 132, connects to the app's abstract socket "alterel.descriptors"
 * (LocalWire), writes the tunnel settings line, takes the tun descriptor, hands back its gateway
 * socket's descriptor, and sends 105. When the gateway drops the tunnel it sends 108. Request 1
 * logs out and closes the daemon's side of the control connection; the daemon ends when the app
 * closes its side (or when the app's process is gone).
 */
package stubs.servers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslVpnDaemon {
    private final String dataDir;
    private final OutputStream control;
    private final BlockingQueue<String[]> replies = new LinkedBlockingQueue<>();
    private volatile SSLSocket gateway;
    private volatile boolean trusted;
    private boolean tokenAsked;

    private SslVpnDaemon(String dataDir, OutputStream control) {
        this.dataDir = dataDir;
        this.control = control;
    }

    public static void main(String[] args) throws Exception {
        LocalWire.exitWithDevice();
        Socket app;
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[1]), 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(150_000);
            app = server.accept();
        }
        SslVpnDaemon daemon = new SslVpnDaemon(args[0], app.getOutputStream());
        InputStream in = app.getInputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            String[] request = fields(new String(buffer, 0, n, StandardCharsets.UTF_8));
            log("request " + request[0]);
            switch (request[0]) {
                case "0":
                    Thread session = new Thread(() -> daemon.session(request));
                    session.setDaemon(true);
                    session.start();
                    break;
                case "1":
                    // log out and end the session; the daemon ends when the app closes the connection
                    daemon.send("LOGOUT");
                    if (daemon.gateway != null) {
                        daemon.gateway.close();
                    }
                    app.shutdownOutput();
                    break;
                case "2":
                    break;
                default:
                    daemon.replies.add(request);
                    break;
            }
        }
        System.exit(0);
    }

    /** The fields of a request, unescaped: "#" is empty, "/f" is "/", "/e" is "|". */
    static String[] fields(String request) {
        String[] fields = request.split("\\|", -1);
        for (int i = 0; i < fields.length; i++) {
            StringBuilder out = new StringBuilder();
            String f = "#".equals(fields[i]) ? "" : fields[i];
            for (int j = 0; j < f.length(); j++) {
                char c = f.charAt(j);
                if (c == '/' && j + 1 < f.length() && (f.charAt(j + 1) == 'f' || f.charAt(j + 1) == 'e')) {
                    out.append(f.charAt(++j) == 'f' ? '/' : '|');
                } else {
                    out.append(c);
                }
            }
            fields[i] = out.toString();
        }
        return fields;
    }

    /** Request 0: 0|#|host/path|port|user|password|#|#|#|#|certfile|certpw|0|workdir|30|2. */
    private void session(String[] request) {
        String host = request[2].split("/", 2)[0];
        int port = Integer.parseInt(request[3]);
        Socket tcp = new Socket();
        try {
            tcp.connect(new InetSocketAddress(host, port), 5000);
        } catch (IOException e) {
            reply(103, "Failed to connect to " + host + ":" + port);
            return;
        }
        BufferedReader from;
        PrintWriter to;
        try {
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[] {trustManager()}, null);
            gateway = (SSLSocket) tls.getSocketFactory().createSocket(tcp, host, port, true);
            gateway.startHandshake();
            from = new BufferedReader(new InputStreamReader(gateway.getInputStream(), StandardCharsets.UTF_8));
            to = new PrintWriter(gateway.getOutputStream(), true);
        } catch (Exception e) {
            log("TLS: " + e);
            reply(106, "SSL connect failed");
            return;
        }
        try {
            if (!trusted) {
                X509Certificate peer = (X509Certificate) gateway.getSession().getPeerCertificates()[0];
                reply(131, peer.getSubjectX500Principal().getName());
                if (!"1".equals(await("8")[1])) {
                    return;
                }
            }
            to.println("LOGIN " + enc(request[4]) + " " + enc(request[5]));
            String line;
            while ((line = from.readLine()) != null) {
                String[] words = line.split(" ");
                log("gateway " + words[0]);
                switch (words[0]) {
                    case "DENIED":
                        reply(122, "Permission denied");
                        return;
                    case "TOKEN": {
                        boolean push = "1".equals(words[1]);
                        boolean again = words.length > 3;
                        tokenAsked = true;
                        reply(push ? (again ? 136 : 135) : (again ? 127 : 126), "x~~" + words[2] + "~token");
                        String token = await("9")[1];
                        to.println("send_push".equalsIgnoreCase(token) ? "PUSH" : "TOKEN " + enc(token));
                        break;
                    }
                    case "CHALLENGE":
                        reply(134, dec(words[1]));
                        to.println("ANSWER " + enc(await("10")[1]));
                        break;
                    case "TUNNEL":
                        if (tokenAsked) {
                            reply(112, "");
                        }
                        tunnel(words);
                        while (from.readLine() != null) {
                            continue;
                        }
                        reply(108, "Tunnel closed by the gateway");
                        return;
                    default:
                        break;
                }
            }
            reply(103, "The gateway closed the connection");
        } catch (IOException | InterruptedException e) {
            log("session: " + e);
        }
    }

    /**
     * TUNNEL local remote dns,dns search,search net/mask,net/mask ping options ("-" for none):
     * the settings line for the app, then the descriptor exchange, over the app's local socket.
     */
    private void tunnel(String[] words) throws IOException, InterruptedException {
        String[] w = new String[words.length];
        for (int i = 0; i < words.length; i++) {
            // the app's parser skips empty fields: an empty list is sent as ","
            w[i] = "-".equals(words[i]) ? (i >= 3 && i <= 5 ? "," : "") : words[i];
        }
        reply(132, "");
        LocalWire.End local = LocalWire.descriptors(dataDir);
        byte[] settings = (w[1] + "|" + w[2] + "|" + w[4] + "|" + w[3] + "|" + w[5] + "|" + w[6] + "|" + w[7] + "\n")
                .getBytes(StandardCharsets.UTF_8);
        local.write(settings, 0, settings.length);
        byte[] one = new byte[1];
        if (local.read(one, 0, 1) < 1 || local.takeReceived() == null) {
            reply(118, "No tunnel descriptor");
            return;
        }
        local.sendWith(LocalWire.handle("tcp " + address(gateway.getLocalSocketAddress()) + " "
                + address(gateway.getRemoteSocketAddress())));
        byte[] line = "socket\n".getBytes(StandardCharsets.UTF_8);
        local.write(line, 0, line.length);
        reply(105, "");
    }

    /** Trusts what chains to the CA files the app wrote to <data>/cacerts; records the verdict. */
    private X509TrustManager trustManager() throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        File[] files = new File(dataDir, "cacerts").listFiles();
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (int i = 0; files != null && i < files.length; i++) {
            try (InputStream in = new FileInputStream(files[i])) {
                store.setCertificateEntry(files[i].getName(), factory.generateCertificate(in));
            } catch (Exception e) {
                log("not a certificate: " + files[i].getName());
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        X509TrustManager check = (X509TrustManager) tmf.getTrustManagers()[0];
        return new X509TrustManager() {
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
                try {
                    check.checkServerTrusted(chain, authType);
                    trusted = true;
                } catch (Exception e) {
                    trusted = false;
                }
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    private String[] await(String command) throws InterruptedException {
        while (true) {
            String[] reply = replies.take();
            if (reply[0].equals(command)) {
                return reply;
            }
        }
    }

    private void send(String line) {
        if (gateway != null) {
            try {
                new PrintWriter(gateway.getOutputStream(), true).println(line);
            } catch (IOException e) {
                log("gateway: " + e);
            }
        }
    }

    private synchronized void reply(int code, String message) {
        try {
            control.write((code + "|" + message + "\n").getBytes(StandardCharsets.UTF_8));
            control.flush();
        } catch (IOException e) {
            log("control: " + e);
        }
    }

    private static String address(java.net.SocketAddress address) {
        InetSocketAddress inet = (InetSocketAddress) address;
        return inet.getAddress().getHostAddress() + ":" + inet.getPort();
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void log(String line) {
        System.err.println("sslvpnd: " + line);
    }
}
