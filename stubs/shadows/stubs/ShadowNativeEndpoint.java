// Stand-in for the endpoint part of the app's native library (libjni_alterel), which cannot be had
// here: a Robolectric shadow of alterel.app.NativeEndpoint's natives, in plain Java. Like the
// library it works on its own thread: while the endpoint is enabled it keeps the registered servers
// alive and otherwise looks for a server at the preferred host or the network gateway, then calls
// back into the app's Java (confirm registration, register, notify, show a message, load a pushed
// configuration). It speaks ManagementServer's line protocol. The setting endpoint.server
// (host:port, a system property) points every host it contacts at a server on this machine.
// The two decode calls of an imported configuration read the format of this project's own test
// data (src/test/resources/samples/README.md), not the library's: a secret value is Base64 of its
// UTF-8 text; an encrypted file is 16 bytes of IV, then AES-128-CBC (PKCS#7) keyed with the first
// 16 bytes of SHA-256 of the password.
package stubs;

import alterel.app.NativeEndpoint;
import alterel.endpoint.Endpoint;
import alterel.webfilter.WebFilter;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeEndpoint.class)
public class ShadowNativeEndpoint {
    public static final String SERVER_SETTING = "endpoint.server";
    private static final long ROUND_MS = 200;
    private static final String LIBRARY = "stubs.endpoint.library";

    static volatile String serialNumber = "";
    private static volatile String user = "";
    private static ScheduledExecutorService worker;
    /** Servers met, by host and port: their serial number and name. */
    private static final Map<String, String[]> servers = new ConcurrentHashMap<>();
    /** Servers whose registration the app is asked to confirm, by host and port. */
    private static final Map<String, Boolean> asked = new ConcurrentHashMap<>();
    /** Servers this client is registered with, and whether the last contact with a server worked. */
    private static final Map<String, String> registered = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> online = new ConcurrentHashMap<>();
    private static volatile List<String> gateways = Collections.emptyList();

    @Implementation
    protected static boolean init(String deviceSerial, String version, String dataDirectory, String installDate, String os,
            String model, String build, String manufacturer, String hostname, boolean showErrors, String a, String b,
            String c, String d) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(String.join("|", deviceSerial, model, manufacturer, hostname)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sn = new StringBuilder("AR");
            for (int i = 0; i < 7; i++) {
                sn.append(String.format("%02X", hash[i]));
            }
            serialNumber = sn.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts the library's thread. A device runs one copy of the app, so the newest start (a new
     * test's app) ends the thread of any older one in this JVM.
     */
    @Implementation
    protected static synchronized void start() {
        Object self = new Object();
        System.getProperties().put(LIBRARY, self);
        worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "endpoint");
            thread.setDaemon(true);
            return thread;
        });
        worker.scheduleWithFixedDelay(() -> {
            if (System.getProperties().get(LIBRARY) != self) {
                worker.shutdownNow();
            } else {
                round();
            }
        }, 0, ROUND_MS, TimeUnit.MILLISECONDS);
    }

    /** Ends the library's thread, as the app's process ends (a test's end). */
    public static synchronized void stop() throws InterruptedException {
        worker.shutdownNow();
        worker.awaitTermination(10, TimeUnit.SECONDS);
    }

    private static synchronized void later(Runnable work) {
        if (!worker.isShutdown()) {
            worker.execute(work);
        }
    }

    /** One round of the library's loop. */
    private static void round() {
        try {
            if (!Endpoint.isEnabled()) {
                return;
            }
            for (int i = Endpoint.HOST_REGISTERED_0; i <= Endpoint.HOST_REGISTERED_MAX; i++) {
                String host = Endpoint.host(i);
                String sn = Endpoint.sn(i);
                if (!host.isEmpty() && sn != null && !sn.isEmpty()) {
                    registered.putIfAbsent(id(host, Endpoint.port(i)), sn);
                    keepAlive(host, Endpoint.port(i));
                }
            }
            if (!registered.isEmpty()) {
                return;
            }
            for (int slot : new int[] {Endpoint.HOST_PREFERRED, Endpoint.HOST_GATEWAY}) {
                String host = Endpoint.host(slot);
                String port = Endpoint.port(slot);
                if (host == null || host.isEmpty() || Endpoint.cancelled(host, port) || asked.containsKey(id(host, port))) {
                    continue;
                }
                String[] hello = field(exchange(host, port, "HELLO", serialNumber), "SERVER");
                if (hello != null) {
                    servers.put(id(host, port), hello);
                    ask(host, port, 0);
                    return;
                }
            }
        } catch (RuntimeException e) {
            // The loop goes on, as the library's does.
        }
    }

    private static void ask(String host, String port, int lastError) {
        String[] server = servers.get(id(host, port));
        asked.put(id(host, port), true);
        Endpoint.confirmRegistration(host, port, server[2], server[1], false, lastError);
    }

    private static void keepAlive(String host, String port) {
        List<String> answer = exchange(host, port, "KEEPALIVE", serialNumber, user);
        online.put(id(host, port), !answer.isEmpty());
        if (!answer.isEmpty()) {
            news(answer);
        }
    }

    /** Takes a registered server's news: its gateways, a message to show, a configuration to load. */
    private static void news(List<String> answer) {
        List<String> found = new ArrayList<>();
        for (String line : answer) {
            String[] f = line.split("\t", 2);
            if (f[0].equals("GATEWAY")) {
                found.add(f[1]);
            } else if (f[0].equals("MESSAGE")) {
                Endpoint.showMessage(f[1]);
            } else if (f[0].equals("CONFIG")) {
                WebFilter.loadEndpointConfig(0, new String(Base64.getDecoder().decode(f[1]), StandardCharsets.UTF_8));
            }
        }
        gateways = found;
    }

    @Implementation
    protected static void registerServer(String host, String port, String key) {
        later(() -> {
            String[] server = servers.get(id(host, port));
            List<String> answer = exchange(host, port, "REGISTER", serialNumber, key, user);
            String[] accept = field(answer, "ACCEPT");
            String[] refuse = field(answer, "REFUSE");
            if (accept != null) {
                asked.remove(id(host, port));
                registered.put(id(host, port), accept[2]);
                online.put(id(host, port), true);
                news(answer);
                Endpoint.register(0, host, port, accept[1], key);
                Endpoint.notifyRegistration(true, accept[2], "");
            } else if (refuse != null && server != null) {
                ask(host, port, Integer.parseInt(refuse[1]));
            } else {
                asked.remove(id(host, port));
            }
        });
    }

    @Implementation
    protected static void cancelRegistration(String host, String port) {
        later(() -> {
            asked.remove(id(host, port));
            Endpoint.cancel(host, port);
        });
    }

    @Implementation
    protected static void unregisterServer() {
        later(() -> {
            for (String server : registered.keySet()) {
                String[] hostPort = server.split("\t", -1);
                exchange(hostPort[0], hostPort[1], "UNREGISTER", serialNumber);
                Endpoint.notifyRegistration(false, registered.remove(server), "");
            }
            asked.clear();
            gateways = Collections.emptyList();
        });
    }

    @Implementation
    protected static boolean isServerOnline(String host, String port) {
        return online.getOrDefault(id(host, port), false);
    }

    @Implementation
    protected static String getFortiOSGatewayAddress(int index) {
        List<String> list = gateways;
        return index >= 0 && index < list.size() ? list.get(index) : "";
    }

    @Implementation
    protected static String getEmsGatewayAddress(int index) {
        List<String> list = new ArrayList<>(registered.keySet());
        return index >= 0 && index < list.size() ? list.get(index).split("\t")[0] : "";
    }

    @Implementation
    protected static String getAlteRelSerialNumber() {
        return serialNumber;
    }

    @Implementation
    protected static void setUsername(String name, String email, String phone, String photo, String photoSource) {
        user = name;
    }

    @Implementation
    protected static void setFazLog(boolean enabled, boolean ssl, int frequency, int retention, int timeout) {
        // The library uploads its log files to the analyzer host; this stand-in keeps no log files.
    }

    @Implementation
    protected static int logVPN(String action, String type, String host, String user, String alias, String remote,
            String serverSerial, String message) {
        return log("VPN", action, type, host, user, alias, remote, serverSerial, message);
    }

    @Implementation
    protected static int logWF(String domain, boolean blocked, boolean error, String category, String serverSerial) {
        return log("WF", domain, String.valueOf(blocked), String.valueOf(error), category, serverSerial);
    }

    /** Sends a log record to the first registered server: 0 when it took it. */
    private static int log(String... record) {
        for (String server : registered.keySet()) {
            String[] hostPort = server.split("\t", -1);
            List<String> request = new ArrayList<>(List.of("LOG", serialNumber));
            Collections.addAll(request, record);
            return field(exchange(hostPort[0], hostPort[1], request.toArray(new String[0])), "OK") != null ? 0 : -1;
        }
        return -1;
    }

    private static String id(String host, String port) {
        return host + "\t" + port;
    }

    private static String[] field(List<String> answer, String kind) {
        for (String line : answer) {
            String[] f = line.split("\t", -1);
            if (f[0].equals(kind)) {
                return f;
            }
        }
        return null;
    }

    /** One request to a server; its answer lines, none when it cannot be reached. */
    private static List<String> exchange(String host, String port, String... request) {
        String target = System.getProperty(SERVER_SETTING, host + ":" + port);
        int colon = target.lastIndexOf(':');
        List<String> answer = new ArrayList<>();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1))), 2000);
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write((String.join("\t", request) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                answer.add(line);
            }
        } catch (Exception e) {
            answer.clear();
        }
        return answer;
    }

    /** Decodes a secret value of a configuration; text that is no Base64 decodes to nothing. */
    @Implementation
    protected static String on0292079(String value) {
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Decrypts the whole of {@code encrypted} (whatever its position) with {@code password} into
     * {@code decrypted} from index 0; a wrong password or a broken file leaves it untouched.
     */
    @Implementation
    protected static void on0232317(String password, ByteBuffer encrypted, ByteBuffer decrypted) {
        byte[] data = new byte[encrypted.capacity()];
        encrypted.duplicate().clear().get(data);
        if (data.length <= 16) {
            return;
        }
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            decrypted.duplicate().clear().put(plain, 0, Math.min(plain.length, decrypted.capacity()));
        } catch (GeneralSecurityException e) {
            // nothing decrypted
        }
    }
}
