/*
 * Carries a list of EdnsOption entries inside a TXT-typed record and converts them to and from the
 * record's byte strings. On read, TxtRecord collects the strings, and each one is then parsed
 * after a plain or Base64 magic prefix as a fixed header, an extra 16-byte block when padded is
 * false, and then type-length-value options. On write, each option becomes its own string with the
 * same header and a checksum, and the strings go to TxtRecord.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;

public final class SecureDnsRecord extends TxtRecord {
    public final ArrayList options = new ArrayList();
    private final boolean padded;

    public SecureDnsRecord(boolean padded) {
        this.padded = padded;
        // Type 16 and class 1 are the DNS TXT and IN codes; the name and the ttl of 0 are fixed,
        // so every instance starts with the same header.
        this.init("config-lookup.example", 16, 1, 0L);
    }

    @Override
    protected final void readData(DnsReader txtReader) {
        try {
            super.readData(txtReader);
            // Options are cleared once before the loop, so options from every string pile into one
            // list.
            this.options.clear();

            for (Object string : strings) {
                byte[] buffer = (byte[]) string;
                DnsReader optionReader;

                if (ByteUtils.startsWith(buffer, SecureDnsUtil.plainMagic)) {
                    optionReader = new DnsReader(buffer, SecureDnsUtil.plainMagic.length, buffer.length);
                } else {
                    // A string that has neither prefix aborts the whole read with an IOException,
                    // which is rethrown unchecked.
                    if (!ByteUtils.startsWith(buffer, SecureDnsUtil.base64Magic)) {
                        throw new IOException("Bad MAGIC");
                    }

                    byte[] decoded = Base64.decode(buffer, SecureDnsUtil.base64Magic.length, buffer.length - SecureDnsUtil.base64Magic.length, 0);
                    optionReader = new DnsReader(decoded, 0, decoded.length);
                }

                try {
                    // The header mirrors writeData: the short written as a placeholder before
                    // writeChecksum is skipped, an id of 0 makes QueryIdGenerator pick a new id, a
                    // flags byte with its high bit set rejects the string, and one more byte is
                    // skipped.
                    optionReader.readUnsignedShort();
                    if (optionReader.readUnsignedShort() == 0) {
                        QueryIdGenerator.regenerateId();
                    }

                    if (SecureDnsUtil.hasErrorFlag(optionReader.readUnsignedByte())) {
                        throw new IOException("Bad FLAGS");
                    }

                    optionReader.readUnsignedByte();

                    if (!padded) {
                        // skip the 16-byte block that precedes the options
                        byte[] padding = new byte[16];
                        optionReader.data.readFully(padding);
                    }

                    // Reading stops when the data ends or the next type is 0, which serves as a
                    // terminator.
                    while (0 < optionReader.available() && 0 != optionReader.peekUnsignedShort()) {
                        EdnsOption option = new EdnsOption();
                        option.type = optionReader.readUnsignedShort();
                        option.value = new byte[optionReader.readUnsignedShort()];
                        optionReader.read(option.value);
                        this.options.add(option);
                    }
                } finally {
                    optionReader.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        // Clears strings left by an earlier readData, so the output reflects only the current
        // options; an empty options list leaves only what TxtRecord writes after its entries.
        strings.clear();

        for (final Object option1 : options) {
            final EdnsOption option = (EdnsOption) option1;

            final DnsWriter optionWriter = new DnsWriter();
            optionWriter.write(SecureDnsUtil.plainMagic);

            // magicLength marks where the zero placeholder sits and length the offset just after
            // it; writeChecksum gets both, plus the end offset once the option is written.
            final int magicLength = optionWriter.getOffset();
            optionWriter.writeUnsignedShort(0);
            int length = optionWriter.getOffset();

            optionWriter.writeUnsignedShort(QueryIdGenerator.getId());
            optionWriter.writeUnsignedByte(0);
            optionWriter.writeUnsignedByte(1);

            if (!this.padded) {
                optionWriter.writeRaw(AppConstants.emptyBytes);
            }

            optionWriter.writeUnsignedShort(option.type);
            optionWriter.writeUnsignedShort(option.value.length);
            optionWriter.writeRaw(option.value);
            optionWriter.writeChecksum(magicLength, length, optionWriter.getOffset());
            this.strings.add(optionWriter.toByteArray());
            optionWriter.close();
        }

        super.writeData(writer);
    }

    /**
     * Decodes the first type-3 option as a big-endian unsigned value of up to four bytes; no such
     * option, a null value or a longer value gives 0. Example: {0x01, 0x02} gives 258, and four
     * bytes starting with 0xFF give a negative int.
     */
    public final int getOptionInt() {
        int value;
        Iterator iterator = this.options.iterator();

        EdnsOption option;
        do {
            if (!iterator.hasNext()) {
                return 0;
            }

            option = (EdnsOption) iterator.next();
        } while (3 != option.type);

        if (null != option.value) {
            switch (option.value.length) {
                case 0:
                    value = 0;
                    break;
                case 1:
                    value = option.value[0] & 255;
                    break;
                case 2:
                    value = (option.value[0] << 8 & '\uff00') | option.value[1] & 255;
                    break;
                case 3:
                    value = (option.value[0] << 16 & 16711680) | (option.value[1] << 8 & '\uff00') | option.value[2] & 255;
                    break;
                case 4:
                    value = (option.value[0] << 24 & -16777216) | (option.value[1] << 16 & 16711680) | (option.value[2] << 8 & '\uff00') | option.value[3] & 255;
                    break;
                default:
                    value = 0;
            }
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Returns the first type-8 option that toAddress turns into an address, skipping type-8
     * entries of unsuitable length, or null if there is none.
     */
    public final InetAddress getOptionAddress() {
        InetAddress address;
        Iterator iterator = this.options.iterator();

        while (iterator.hasNext()) {
            EdnsOption option = (EdnsOption) iterator.next();
            if (8 == option.type) {
                address = option.toAddress();
                if (null != address) {
                    return address;
                }
            }
        }

        address = null;
        return address;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
