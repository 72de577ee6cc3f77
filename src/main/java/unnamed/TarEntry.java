/*
 * Describes one tar entry, parsed either from a header block or from a local File. The header
 * constructor checks the magic bytes, then reads fixed-offset fields: the name with its optional
 * prefix, the octal mode, ids, size and time, the type flag and link name, and the user, group and
 * device fields. TarArchive reads name, typeFlag, mode and file. The File constructor sets
 * typeFlag and mode from whether the file is a directory.
 */
package unnamed;

import java.io.File;

final class TarEntry {

    StringBuilder name;
    private StringBuilder linkName;
    private StringBuilder magic;
    private StringBuilder userName;
    private StringBuilder groupName;
    private int devMajor;
    private int devMinor;

    int mode;
    private int userId;
    private int groupId;

    long size;
    private long modTime;

    private boolean ustar;
    private boolean posixMagic;
    private boolean nullMagic;

    byte typeFlag;

    /**
     * Null for entries parsed from a header; TarArchive uses it to choose how a directory is
     * recognised.
     */
    final File file;

    private TarEntry(File file) {
        name = new StringBuilder();
        linkName = new StringBuilder();
        magic = new StringBuilder("ustar");
        userName = new StringBuilder();
        groupName = new StringBuilder();
        ustar = true;

        this.file = setFromFile(file);
    }

    TarEntry(byte[] headerBuffer) throws TarFormatException {
        this.file = null;
        name = new StringBuilder();
        linkName = new StringBuilder();
        magic = new StringBuilder("ustar");
        userName = new StringBuilder();
        groupName = new StringBuilder();
        ustar = true;

        // Bytes 257 to 261 hold the magic. All zeros sets nullMagic. "ustar" followed by a zero
        // byte sets ustar, and "ustar" followed by two non-zero bytes, such as two spaces, sets
        // posixMagic.
        if (headerBuffer[257] == 0
                && headerBuffer[258] == 0
                && headerBuffer[259] == 0
                && headerBuffer[260] == 0
                && headerBuffer[261] == 0) {
            nullMagic = true;
        }
        else if ((headerBuffer[257] == 'u')
                && (headerBuffer[258] == 's')
                && (headerBuffer[259] == 't')
                && (headerBuffer[260] == 'a')
                && (headerBuffer[261] == 'r')
                && (headerBuffer[262] == 0)) {
            ustar = true;
        }
        else if ((headerBuffer[257] == 'u')
                && (headerBuffer[258] == 's')
                && (headerBuffer[259] == 't')
                && (headerBuffer[260] == 'a')
                && (headerBuffer[261] == 'r')
                && (headerBuffer[262] != 0)
                && (headerBuffer[263] != 0)) {
            posixMagic = true;
        }
        else {
            // Anything else throws, for example "ustar" then a non-zero byte then a zero. The
            // message lists bytes 257 to 263 in decimal.
            throw new TarFormatException("header magic is not 'ustar' nor unix-style zeros:", "it is (decimal)", Integer.toString(headerBuffer[257]), Integer.toString(headerBuffer[258]), Integer.toString(headerBuffer[259]), Integer.toString(headerBuffer[260]), Integer.toString(headerBuffer[261]), Integer.toString(headerBuffer[262]), Integer.toString(headerBuffer[263]));
        }

        // Offsets follow the ustar layout: name 0, mode 100, uid 108 and gid 116 (8 bytes each),
        // size 124 and mtime 136 (12 bytes each), type flag 156, link name 157.
        name = parseName(headerBuffer);
        mode = (int) parseOctal(headerBuffer, 100, 8);
        userId = (int) parseOctal(headerBuffer, 108, 8);
        groupId = (int) parseOctal(headerBuffer, 116, 8);
        size = parseOctal(headerBuffer, 124, 12);
        modTime = parseOctal(headerBuffer, 136, 12);
        typeFlag = headerBuffer[156];
        linkName = parseString(headerBuffer, 157, 100);

        // ustar is set true in the constructor and never cleared, so these fields are read for
        // every accepted header, including ones with all-zero magic.
        if (ustar) {
            magic = parseString(headerBuffer, 257, 8);
            userName = parseString(headerBuffer, 265, 32);
            groupName = parseString(headerBuffer, 297, 32);
            devMajor = (int) parseOctal(headerBuffer, 329, 8);
            devMinor = (int) parseOctal(headerBuffer, 337, 8);
        }
    }

    /**
     * Turns the platform separator into '/' and strips leading slashes, so an absolute path is
     * stored as relative: directory /a/b becomes "a/b/" with typeFlag '5'.
     */
    private File setFromFile(File file) {
        String filePath = file.getPath();
        filePath = filePath.replace(File.separatorChar, '/');

        while (filePath.startsWith("/")) {
            filePath = filePath.substring(1);
        }
        name = new StringBuilder(filePath);

        if (file.isDirectory()) {
            // 16877 is octal 040755, the directory bit with rwxr-xr-x. 33188 below is octal
            // 0100644, a regular file with rw-r--r--.
            mode = 16877;
            if (name.charAt(name.length() - 1) != '/') {
                name.append('/');
            }
            typeFlag = '5';
        } else {
            size = file.length();
            mode = 33188;
            typeFlag = '0';
        }

        // lastModified is in milliseconds, and dividing by 1000 keeps whole seconds.
        modTime = file.lastModified() / 0x3e8L;

        return file;
    }

    // octal field; leading spaces and zeros are skipped, a later space ends it
    private static long parseOctal(byte[] header, int offset, int length) {
        // Reading also stops at a NUL or after length bytes. For example " 0000755 " gives 493:
        // the leading space and zeros are skipped, then 7, 5, 5 accumulate as (7*8+5)*8+5, and the
        // trailing space ends the field.
        long result = 0;
        boolean stillPadding = true;

        final int end = offset + length;
        for (int i = offset; i < end && header[i] != 0; ++i) {
            // Once a significant digit is seen, a '0' falls through and is counted, so "100" gives
            // 64.
            if (header[i] == 32 || header[i] == 48) {
                if (stillPadding) {
                    continue;
                }
                if (header[i] == 32) {
                    break;
                }
            }
            stillPadding = false;
            result = (result << 3) + (header[i] - 48);
        }

        return result;
    }

    private static StringBuilder parseString(byte[] header, int offset, int length) {
        StringBuilder sb = new StringBuilder(length);

        final int end = offset + length;
        for (int i = offset; i < end && header[i] != 0; ++i) {
            sb.append((char) header[i]);
        }

        return sb;
    }

    // ustar prefix (if present) joined to the name field with a slash
    private static StringBuilder parseName(byte[] header) {
        StringBuilder result = new StringBuilder(256);

        // A zero first prefix byte means no prefix and no slash. Prefix "a/b" with name "c.txt"
        // gives "a/b/c.txt".
        if (header[345] != 0) {
            for (int i = 345; i < (345 + 155) && header[i] != 0; i++) {
                result.append((char) header[i]);
            }
            result.append('/');
        }

        for (int i = 0; i < 100 && header[i] != 0; i++) {
            result.append((char) header[i]);
        }

        return result;
    }
}
