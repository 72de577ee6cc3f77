// Stand-in for the endpoint management server that the app's native library registers the device
// with: a plain TCP server on 127.0.0.1, one tab-separated request line per connection, answered in
// lines until it closes. It accepts a registration whose key is its own, refuses any other with the
// wrong-key code, and hands a registered client its gateways and, once each, the message and the
// configuration its settings hold.
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ManagementServer implements AutoCloseable {
    /** Refusal codes, as the app reads them. */
    public static final int WRONG_KEY = 3;

    public volatile String serial = "MGMT0000000001";
    public volatile String name = "cluster-1";
    public volatile String key = "";
    public final List<String> gateways = new ArrayList<>();
    /** Sent once, at the next keep-alive of a registered client. */
    public volatile String message;
    public volatile String config;
    /** Registered clients: serial number to the user they last reported. */
    public final Map<String, String> clients = new ConcurrentHashMap<>();
    public final List<String> unregistered = new ArrayList<>();

    private final ServerSocket socket;

    public ManagementServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "management-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** Where the library is pointed at, as host:port. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    PrintWriter out = new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8)) {
                String line = in.readLine();
                if (line != null) {
                    answer(line.split("\t", -1), out);
                }
            } catch (IOException e) {
                // The client went away or the server closed.
            }
        }
    }

    private void answer(String[] request, PrintWriter out) {
        String client = request.length > 1 ? request[1] : "";
        switch (request[0]) {
            case "HELLO":
                out.println("SERVER\t" + serial + "\t" + name);
                break;
            case "REGISTER":
                if (key.equals(request[2])) {
                    clients.put(client, request[3]);
                    out.println("ACCEPT\t" + serial + "\t" + name);
                    news(out);
                } else {
                    out.println("REFUSE\t" + WRONG_KEY);
                }
                break;
            case "KEEPALIVE":
                if (clients.replace(client, request[2]) == null) {
                    out.println("UNKNOWN");
                    break;
                }
                out.println("OK");
                news(out);
                break;
            case "UNREGISTER":
                synchronized (unregistered) {
                    unregistered.add(client);
                }
                out.println(clients.remove(client) != null ? "OK" : "UNKNOWN");
                break;
            case "LOG":
                out.println(clients.containsKey(client) ? "OK" : "UNKNOWN");
                break;
            default:
                out.println("ERROR");
        }
    }

    /** The registered client's news: the gateways, and the message and configuration once each. */
    private void news(PrintWriter out) {
        synchronized (gateways) {
            for (String gateway : gateways) {
                out.println("GATEWAY\t" + gateway);
            }
        }
        if (message != null) {
            out.println("MESSAGE\t" + message);
            message = null;
        }
        if (config != null) {
            out.println("CONFIG\t" + Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8)));
            config = null;
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
