/*
 * Checks DnsMessage writing and parsing against hand-written wire bytes, including compressed
 * names and the TXT records read as SecureDnsRecord. It also checks ResponseBuffer, which reads
 * IPv4/UDP packets from the tun and writes answers back. Fixtures are written as hex text and
 * turned into bytes with hex, whose spaces are only for reading; results are compared as hex
 * through hexOf. rating wraps TXT strings in a complete reply, so each case spells out only the
 * record's strings.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import alterel.AppTestRunner;
import android.util.Base64;
import java.io.IOException;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The DNS messages the web filter's forwarder reads and writes, and the packets around them. */
@RunWith(AppTestRunner.class)
public class DnsMessageTest {
    static final String NEWS = "046e657773076578616d706c6500"; // news.example
    static final String RATING_OWNER = "0d636f6e6669672d6c6f6f6b7570076578616d706c6500"; // config-lookup.example

    @Test
    public void queriesAreWrittenAndAnswersWithCompressedNamesRead() throws IOException {
        // A query is the 12-byte header with id 0x1234, flags 0x0100 and one question, then the
        // name's labels, a zero byte, type 1 and class 1.
        assertArrayEquals(hex("1234 0100 0001 0000 0000 0000" + NEWS + "0001 0001"), new DnsMessage("news.example", 1, 1).toBytes(0x1234));

        // an A record whose name points back at the question, then an AAAA record
        byte[] reply = hex("1234 8180 0001 0002 0000 0000" + NEWS + "0001 0001"
                + "c00c 0001 0001 0000003c 0004 c000020a" + "c00c 001c 0001 0000003c 0010 20010db8000000000000000000000001");
        DnsMessage answer = new DnsMessage(reply, reply.length);
        assertEquals("news.example", answer.getQueryName());
        assertEquals("news.example", answer.answers.get(0).name);
        assertEquals("192.0.2.10", ((ARecord) answer.answers.get(0)).address.getHostAddress());
        assertEquals(2, answer.answers.size());
        // Parsing the parsed message's own bytes again must keep the A record's address.
        DnsMessage again = new DnsMessage(answer.toBytes(0x1234), answer.toBytes(0x1234).length);
        assertEquals("192.0.2.10", ((ARecord) again.answers.get(0)).address.getHostAddress());

        // The question's name is a pointer to offset 12, which is the pointer itself, so the
        // reader must refuse it instead of following it.
        byte[] loop = hex("1234 8180 0001 0000 0000 0000 c00c 0001 0001");
        try {
            new DnsMessage(loop, loop.length);
            fail("a name pointing at itself was read");
        } catch (IOException expected) {
            assertEquals("Invalid compression offset", expected.getMessage());
        }
    }

    @Test
    public void ratingRecordsCarryTheBlockAddressAndTheCategory() throws IOException {
        DnsMessage setup = new DnsMessage();
        setup.additionals.add(SecureDnsUtil.createSetupRecord());
        String magic = hexOf(SecureDnsUtil.plainMagic);
        // The id from QueryIdGenerator must appear both in the setup request and in the answers
        // built below.
        String id = String.format("%04x", QueryIdGenerator.getId());
        // the setup request: one TXT string of 16 bytes, magic, checksum, id, flags 0, 1, option 1 of
        // two zero bytes (no 16-byte block), then the empty string that ends the record
        String sent = hexOf(setup.toBytes(7));
        // The last 18 bytes are: the length byte 0x10, magic (4 bytes), checksum (2), id (2),
        // flags (2), the 6-byte option and the closing zero. The length byte's 16 covers all but
        // itself and the closing zero. The checksum is not compared.
        assertEquals("10" + magic, sent.substring(sent.length() - 36, sent.length() - 26));
        assertTrue(sent.endsWith(id + "0001" + "000100020000" + "00"));

        // the answer (QR set: no 16-byte block): the block address, then a two-byte category in a base64 string
        String plain = magic + "0000" + id + "0001" + "0008 0004 c6336401";
        String coded = hexOf(SecureDnsUtil.base64Magic) + hexOf(Base64.encode(hex("0000" + id + "0001" + "0003 0002 0102"), Base64.NO_WRAP));
        // rating adds each string's length byte. The plain string's option 8 gives the block
        // address from c6336401; the coded string's option 3 with bytes 0102 gives 0x0102 = 258.
        SecureDnsRecord record = (SecureDnsRecord) rating("8180", plain, coded).additionals.get(0);
        assertEquals("198.51.100.1", record.getOptionAddress().getHostAddress());
        assertEquals(258, record.getOptionInt());

        // without QR the 16-byte block is expected, and a set error flag refuses the record
        SecureDnsRecord unpadded = (SecureDnsRecord) rating("0100", magic + "0000" + id + "0001" + "00".repeat(16) + "0003 0001 0b").additionals.get(0);
        // Option 3 with the single byte 0b gives 11, and with no option 8 there is no block
        // address.
        assertEquals(11, unpadded.getOptionInt());
        assertNull(unpadded.getOptionAddress());
        try {
            // Flags 8001 have the top bit set, so the record is refused.
            rating("8180", magic + "0000" + id + "8001" + "0003 0001 0b");
            fail("a record with the error flag was read");
        } catch (IOException expected) {
            assertEquals("Bad FLAGS", expected.getMessage());
        }
    }

    @Test
    public void packetsFromTheTunAreParsedAndAnswersWrittenWithTheirHeaders() throws IOException {
        byte[] query = new DnsMessage("news.example", 1, 1).toBytes(0x1234);
        ByteBuffer buffer = PacketBytes.allocateBuffer();
        buffer.put(hex(String.format("4500 %04x 0000 0000 4011 0000 0a000002 7f000001 0fa0 0035 %04x 0000",
                28 + query.length, 8 + query.length))).put(query);
        ResponseBuffer packet = new ResponseBuffer();
        // One byte short of the IP total length the packet is rejected; with the exact length it
        // parses.
        assertFalse(packet.parse(buffer, 27 + query.length));
        assertTrue(packet.parse(buffer, 28 + query.length));
        assertEquals("10.0.0.2", packet.getSrcAddress().getHostAddress());
        assertEquals(4000, packet.getSrcPort());
        assertEquals(53, packet.getDestPort());
        assertEquals(0x1234, packet.getHeaderWord());
        assertEquals("news.example", packet.toPacketSource().getQueryName());

        // written back with a longer payload: the lengths follow it, and the header's checksum is valid
        DnsMessage answer = packet.toPacketSource();
        ARecord a = new ARecord();
        a.address = java.net.InetAddress.getByName("192.0.2.10");
        answer.answers.add(a);
        assertTrue(packet.readPacket(0x1234, answer));
        int length = packet.serialize(buffer);
        // The total is 20 + 8 + the longer DNS message. Offset 24 is the UDP length field, which
        // must equal the total minus the 20-byte IP header.
        assertEquals(28 + answer.toBytes(0x1234).length, length);
        assertEquals(length - 20, buffer.getShort(24));
        // Summing an IPv4 header that holds a correct checksum gives 0.
        assertEquals(0, PacketBytes.checksum(packetBytes(buffer), 0, 20));
    }

    /**
     * Builds a reply with id 7, the given flags, no question or answer, and one additional record.
     * That record is a TXT record (type 0x10, class 1, TTL 0) owned by RATING_OWNER, holding each
     * given string behind its length byte.
     */
    private static DnsMessage rating(String flags, String... strings) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String s : strings) {
            text.append(String.format("%02x", hex(s).length)).append(s);
        }
        byte[] reply = hex("0007" + flags + "0000 0000 0000 0001" + RATING_OWNER + "0010 0001 00000000"
                + String.format("%04x", hex(text.toString()).length) + text);
        return new DnsMessage(reply, reply.length);
    }

    private static byte[] packetBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[20];
        buffer.get(0, bytes);
        return bytes;
    }

    static byte[] hex(String text) {
        // Spaces are dropped before pairing digits. A lone trailing digit is ignored because the
        // byte count rounds down, and a non-hex pair throws NumberFormatException.
        String digits = text.replace(" ", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    static String hexOf(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff gives the byte's unsigned value, 0 to 255, printed as two lowercase digits.
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
