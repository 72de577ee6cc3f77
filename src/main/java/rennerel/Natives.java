/*
 * Wraps the native entry points of NativesJNI as static Java methods and adds one Java-only
 * reachability probe. init makes a native call only when NativesJNI reports that its library is
 * loaded. loadJniLibrary loads a library by name and turns a link failure into false. The other
 * native_ wrappers, apart from native_reachable, forward their arguments and return the native int
 * unchanged. native_reachable opens a single HTTP or HTTPS connection and reports whether a
 * response stream could be obtained.
 */
package rennerel;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLHandshakeException;

public class Natives {

    /**
     * The class object itself is the monitor, so loadJniLibrary calls from different threads run
     * one at a time.
     */
    public static final Object LOCK = Natives.class;

    /**
     * Returns false without touching native code when NativesJNI.loaded is false; otherwise the
     * int from native_armeabi is discarded and true is returned.
     */
    public static boolean init() {
        if (NativesJNI.loaded) {
            NativesJNI.native_armeabi();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only if System.loadLibrary completed; an UnsatisfiedLinkError is swallowed and
     * gives false.
     */
    public static boolean loadJniLibrary(String libraryName) {
        boolean loaded = false;
        synchronized (LOCK) {
            try {
                System.loadLibrary(libraryName);
                loaded = true;
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
        return loaded;
    }

    public static int native_arm64_8a() { return NativesJNI.native_arm64_8a(); }

    public static int native_x86() {
        return NativesJNI.native_x86();
    }

    public static int native_x86_64() {
        return NativesJNI.native_x86_64();
    }

    public static int native_armeabi_7a() {
        return NativesJNI.native_armeabi_7a();
    }

    public static int native_mips() {
        return NativesJNI.native_mips();
    }

    public static int native_mips64() {
        return NativesJNI.native_mips64();
    }

    public static int native_chmod(String path, int mode) {
        return NativesJNI.native_chmod(path, mode);
    }

    public static int native_armeabi() {
        return NativesJNI.native_armeabi();
    }

    public static int native_close(int fd) {
        return NativesJNI.native_close(fd);
    }

    public static int native_kill(int pid, int sig) {
        return NativesJNI.native_kill(pid, sig);
    }

    public static boolean native_reachable(String endpoint, String port) {
        if (endpoint != null) {
            HttpURLConnection con = null;
            InputStream is = null;
            try {
                StringBuilder url = new StringBuilder();
                if (!"443".equals(port) && !"10443".equals(port)) {
                    url.append("http://");
                } else {
                    url.append("https://");
                }
                url.append(endpoint);
                if (!TextUtils.isEmpty(port)) {
                    url.append(':').append(port);
                }
                con = (HttpURLConnection) new URL(url.toString()).openConnection();
                if (con != null) {
                    // Connect and read each give up after 333 ms, so a host that does not answer
                    // quickly lands in the Throwable branch and gives false.
                    con.setConnectTimeout(333);
                    con.setReadTimeout(333);
                if ((is = con.getInputStream()) == null) {
                        return false;
                    }
                    return true;
                }
            } catch (SSLHandshakeException ignored) {
                return true; // SSL errors indicate the host is reachable
            } catch (Throwable ignored) {
                return false;
            } finally {
                // Stream and connection are released on every return path, including the returns
                // inside try.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (con != null) {
                    con.disconnect();
                }
            }

        }
        return false;
    }
}
