// Stand-in for the DNS servers the web filter's forwarder asks, which cannot be had here: the public
// resolvers (DnsForwarder's fallback, pointed at 127.0.0.1 by the system properties dns.fallback.1
// and dns.fallback.2) and the rating service at the app's local address (loopback). They share one
// UDP socket on 127.0.0.1 (port: system property stubs.dns.port, 0 or unset = a free port), the
// port 53 of that address, and answer from TABLE:
// - a query carrying rating records (TXT records in the additional section, each string a 4-byte
//   magic, u16 checksum, u16 id, flags byte, one byte, then options u16 type, u16 length, value):
//   the rating service's answer, one TXT record of that form with QR set: to the setup option (1)
//   the block address (option 8), else the category of the queried name (option 3, 0 = unrated);
// - any other query: the resolver's answer, the A record of the name, or NXDOMAIN.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Map;

public final class DnsStandIn extends Thread {
    /** Name: IPv4 address and rating category. */
    public static final Map<String, int[]> TABLE = Map.of(
            "news.example", new int[] {192, 0, 2, 10, 36},        // News and Media
            "casino.example", new int[] {192, 0, 2, 20, 11},      // Gambling
            "phishing.example", new int[] {192, 0, 2, 30, 61});   // Phishing
    /** The address the rating service gives for blocked names. */
    public static final byte[] BLOCK_ADDRESS = {(byte) 198, 51, 100, 1};

    final DatagramSocket socket;

    DnsStandIn() throws IOException {
        super("dns-stand-in");
        setDaemon(true);
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("stubs.dns.port", 0)));
    }

    @Override
    public void run() {
        byte[] in = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket query = new DatagramPacket(in, in.length);
                socket.receive(query);
                byte[] reply = answer(ByteBuffer.wrap(in, 0, query.getLength()));
                socket.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                // a closed socket ends the loop; a malformed query gets no answer
            }
        }
    }

    static byte[] answer(ByteBuffer q) throws IOException {
        int id = q.getShort() & 0xffff;
        int flags = q.getShort() & 0xffff;
        int questions = q.getShort(), answers = q.getShort(), authorities = q.getShort(), additionals = q.getShort();
        String name = "";
        int type = 0;
        for (int i = 0; i < questions; i++) {
            name = readName(q);
            type = q.getShort();
            q.getShort(); // class
        }
        for (int i = 0; i < answers + authorities; i++) {
            skipRecord(q);
        }
        String owner = null;
        byte[] magic = null;
        int ratingId = 0;
        boolean setup = false;
        for (int i = 0; i < additionals; i++) {
            String recordName = readName(q);
            boolean text = q.getShort() == 16;
            q.getShort();
            q.getInt();
            int end = (q.getShort() & 0xffff) + q.position();
            while (text && q.position() < end && q.get(q.position()) != 0) {
                int length = q.get() & 0xff;
                ByteBuffer s = q.slice(q.position(), length);
                q.position(q.position() + length);
                owner = recordName;
                magic = new byte[4];
                s.get(magic).getShort();
                ratingId = s.getShort() & 0xffff;
                s.getShort();
                while (s.remaining() >= 4) {
                    int option = s.getShort();
                    s.position(s.position() + 2 + (s.getShort(s.position()) & 0xffff));
                    setup |= option == 1;
                }
            }
            q.position(end);
        }
        int[] entry = TABLE.get(name.toLowerCase());
        boolean rating = owner != null, address = !rating && entry != null && type == 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(id);
        out.writeShort(0x8080 | (flags & 0x0100) | (rating || entry != null ? 0 : 3));
        out.writeShort(questions == 0 ? 0 : 1);
        out.writeShort(address ? 1 : 0);
        out.writeShort(0);
        out.writeShort(rating ? 1 : 0);
        if (questions > 0) {
            writeName(out, name);
            out.writeShort(type);
            out.writeShort(1);
        }
        if (address) {
            writeName(out, name);
            out.writeShort(1);
            out.writeShort(1);
            out.writeInt(60);
            out.writeShort(4);
            for (int i = 0; i < 4; i++) {
                out.writeByte(entry[i]);
            }
        }
        if (rating) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            DataOutputStream t = new DataOutputStream(text);
            t.write(magic);
            t.writeShort(0);
            t.writeShort(ratingId);
            t.writeByte(0);
            t.writeByte(1);
            t.writeShort(setup ? 8 : 3);
            t.writeShort(4);
            if (setup) {
                t.write(BLOCK_ADDRESS);
            } else {
                t.writeInt(entry == null ? 0 : entry[4]);
            }
            writeName(out, owner);
            out.writeShort(16);
            out.writeShort(1);
            out.writeInt(0);
            out.writeShort(text.size() + 1);
            out.writeByte(text.size());
            out.write(text.toByteArray());
        }
        return bytes.toByteArray();
    }

    /**
     * Reads plain labels only: a compression pointer (a length byte of 0xC0 or more) is taken as a
     * label length, while a DNS server follows such pointers in the names of a query.
     */
    private static String readName(ByteBuffer q) {
        StringBuilder name = new StringBuilder();
        for (int n; (n = q.get() & 0xff) != 0; ) {
            byte[] label = new byte[n];
            q.get(label);
            name.append(name.length() > 0 ? "." : "").append(new String(label, java.nio.charset.StandardCharsets.US_ASCII));
        }
        return name.toString();
    }

    private static void skipRecord(ByteBuffer q) {
        readName(q);
        q.position(q.position() + 8);
        q.position(q.position() + 2 + (q.getShort(q.position()) & 0xffff));
    }

    private static void writeName(DataOutputStream out, String name) throws IOException {
        for (String label : name.split("\\.")) {
            if (!label.isEmpty()) {
                out.writeByte(label.length());
                out.writeBytes(label);
            }
        }
        out.writeByte(0);
    }
}
