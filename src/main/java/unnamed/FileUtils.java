/*
 * Reads whole files and content URIs, writes files and deletes them, swallowing every failure.
 * Both readers share readAll, which drains a stream in 4096-byte chunks. A failed read returns an
 * empty array rather than null or an exception, so callers cannot tell an empty source from an
 * error. A failed write deletes the file at the target path.
 */
package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Opens, drains and closes the file. If opening or reading throws, it closes the stream when
     * one was opened and returns an empty array, so the result is never null.
     */
    public static byte[] readFile(String fileName) {
        InputStream fis = null;
        byte[] bytes = null;
        try {
            fis = new FileInputStream(new File(fileName));
            bytes = readAll(fis);
        }
        catch (Throwable e) {
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e1) {
                }
            }
            return new byte[0];
        }
        try {
            // Reached only after a successful read, so fis is non-null here.
            fis.close();
        }
        catch (IOException e) {
        }
        return bytes;
    }

    /**
     * A null bytes argument still creates the file or truncates it to zero length, because the
     * stream is opened before the null check.
     */
    public static void writeFile(String fileName, byte[] bytes) {
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(fileName));
            if (bytes != null) {
                fos.write(bytes, 0, bytes.length);
            }
            fos.flush();
        }
        catch (Throwable e) {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (IOException e1) {
                }
            }
            // Any failure, including failure to open, deletes the file at fileName, so no partly
            // written file is left behind.
            deleteFile(fileName);
            return;
        }
        try {
            fos.close();
        }
        catch (IOException e) {
        }
    }

    /**
     * Reads a content URI through the app's content resolver. The finally block closes the stream
     * on both the success path and the failure path. Every failure, including a null stream that
     * makes readAll throw, ends in an empty array.
     */
    public static byte[] readUri(Uri certificateUri) {
        InputStream inputStream = null;
        try {
            inputStream = AppContext.contentResolver.openInputStream(certificateUri);
            return readStreamSafely(inputStream);
        }
        catch (FileNotFoundException e) {
        }
        catch (IllegalArgumentException e) {
        }
        catch (Throwable e) {
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e1) {
                }
            }
        }
        return new byte[0];
    }

    /**
     * Turns any read failure into an empty array, so readUri's result does not depend on which
     * exception occurred.
     */
    private static byte[] readStreamSafely(InputStream inputStream) {
        byte[] data = null;
        try {
            data = readAll(inputStream);
        }
        catch (Throwable e) {
            data = new byte[0];
        }
        return data;
    }

    public static void deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Preconditions, if {@code dir} is directory, and it is writeable. If so, it is returned. If not, <code>null</code> is returned.
     */
    static File requireWritableDir(File dir) {
        if (dir == null || !dir.isDirectory() || !dir.canWrite()) {
            return null;
        }
        return dir;
    }

    private static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while (true) {
            // A negative length marks the end of the stream and is the only exit; each chunk of up
            // to 4096 bytes is appended in order.
            len = inputStream.read(buffer, 0, 4096);
            if (len < 0) {
                break;
            }
            baos.write(buffer, 0, len);
        }
        return baos.toByteArray();
    }

}
