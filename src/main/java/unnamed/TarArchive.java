/*
 * Wraps a tar stream for reading or writing. Constructors taking an InputStream set only the input
 * side, those taking an OutputStream set only the output side, and close closes whichever is set.
 * extractTo walks the entries from TarInputStream and rejects any whose canonical path leaves the
 * target directory. It then creates directories, copies file data from the same stream that gave
 * the header, and applies each entry's mode.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TarArchive {

    private final TarOutputStream output;
    private final TarInputStream input;

    /**
     * When true, a regular file already on disk is not rewritten, though chmod still sets its
     * mode.
     */
    public boolean keepExisting = true;

    public TarArchive(InputStream inputStream) {
        // recordCount defaults to 8192 and recordSize to 512 here and in the output-side
        // constructors.
        this(inputStream, 8192);
    }

    public TarArchive(InputStream inputStream, int recordCount) {
        this(inputStream, recordCount, 512);
    }

    public TarArchive(InputStream inputStream, int recordCount, int recordSize) {
        this.input = new TarInputStream(inputStream, recordCount, recordSize);
        this.output = null;
    }

    public TarArchive(OutputStream outputStream) {
        this(outputStream, 8192);
    }

    public TarArchive(OutputStream outputStream, int recordCount) {
        this(outputStream, recordCount, 512);
    }

    public TarArchive(OutputStream outputStream, int recordCount, int recordSize) {
        this.input = null;
        this.output = new TarOutputStream(outputStream, recordCount, recordSize);
    }

    public final void close() throws IOException {
        if (input != null) input.close();
        if (output != null) output.close();
    }

    /**
     * Works only on an archive built from an InputStream. Returns the number of entries handled,
     * including directories and files skipped by keepExisting.
     */
    public final int extractTo(File path) throws IOException {
        int count = 0;
        String root = path.getCanonicalPath();
        // The trailing separator stops a sibling from matching the prefix. With root /data/app,
        // entry "../app2/x" resolves to /data/app2/x, which fails both checks and throws.
        String rootPrefix = root.endsWith(File.separator) ? root : root + File.separator;
        TarEntry entry;
        while ((entry = input.getNextEntry()) != null) {
            StringBuilder name = new StringBuilder(entry.name.toString().replace('/', File.separatorChar));
            File file = new File(path, name.toString());
            String target = file.getCanonicalPath();
            if (!target.equals(root) && !target.startsWith(rootPrefix)) {
                throw new TarException("entry outside target directory", target);
            }

            // Entries parsed from a header have no file, so for them typeFlag '5' or a name ending
            // in '/' marks a directory.
            if (entry.file != null
                    ? entry.file.isDirectory()
                    : entry.typeFlag == '5' || entry.name.toString().endsWith("/")) {

                // A non-directory in the way is deleted first so mkdirs can create the directory.
                if (file.exists() && !file.isDirectory()) {
                    file.delete();
                }
                if (!file.isDirectory()) {
                    if (!file.mkdirs()) {
                        throw new TarException("could not make directory", file.getAbsolutePath());
                    }
                }

            } else if (!keepExisting || !file.exists()) {
                // Parent directories are made here because a file entry may come before, or
                // without, an entry for its directory.
                File parentDir = file.getParentFile();
                if (!parentDir.isDirectory()) {
                    if (!parentDir.mkdirs()) {
                        throw new TarException("could not make directory", parentDir.getPath());
                    }
                }

                if (file.exists()) {
                    file.delete();
                }

                FileOutputStream output = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[0x8000];
                    int len;
                    // Copies until input.read returns a negative count; the next getNextEntry call
                    // reads the following header from the same stream.
                    while ((len = input.read(buffer)) >= 0) {
                        output.write(buffer, 0, len);
                    }
                } finally {
                    output.close();
                }
            }

            // Runs for every entry, including kept files. For a parsed header, mode is the octal
            // field value, for example 0755 is 493.
            NativeOps.chmod(file.getAbsolutePath(), entry.mode);

            count++;
        }

        return count;
    }
}
