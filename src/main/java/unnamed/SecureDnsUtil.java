/*
 * Supplies the magic prefixes and the flag test that SecureDnsRecord uses when parsing, plus
 * builders for preset SecureDnsRecord instances.
 */
package unnamed;

public final class SecureDnsUtil {
    static final byte[] plainMagic = "FTNT".getBytes(AppContext.UTF_8);
    static final byte[] base64Magic = "FB64".getBytes(AppContext.UTF_8);

    /**
     * Tests bit 0x80: 0x81 counts as an error and 0x7F does not.
     */
    static boolean hasErrorFlag(int flag) {
        return (flag & 128) != 0;
    }

    /**
     * An exact, case-sensitive match against the fixed name set by SecureDnsRecord.
     */
    public static boolean isSecureDnsHostname(String hostname) {
        return "config-lookup.example".equals(hostname);
    }

    public static SecureDnsRecord[] createDefaultRecords() {
        SecureDnsRecord aRecord = new SecureDnsRecord(false);
        // Option type 3 with four zero bytes makes getOptionInt return 0.
        EdnsOption option = new EdnsOption(3, new byte[]{0, 0, 0, 0});
        aRecord.options.add(option);

        SecureDnsRecord aaaaRecord = new SecureDnsRecord(false);
        EdnsOption aaaaOption = new EdnsOption(7, new byte[]{0, 0, 0, 8});
        aaaaRecord.options.add(aaaaOption);

        return new SecureDnsRecord[]{aRecord, aaaaRecord};
    }

    public static SecureDnsRecord createSetupRecord() {
        // no effect; only fills a throwaway argument array
        (new Object[1])[0] = "/// getSetupRequestRecord";
        SecureDnsRecord record = new SecureDnsRecord(false);
        EdnsOption option = new EdnsOption(1, new byte[]{0, 0});
        record.options.add(option);
        return record;
    }
}
