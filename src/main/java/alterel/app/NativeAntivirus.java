/*
 * Declares the native antivirus calls; the static block runs NativeInitializer.init on first use
 * of the class, before any of these methods can run.
 */
package alterel.app;

import unnamed.NativeInitializer;

/** JNI interface for the Antivirus native library */
public final class NativeAntivirus
{
    static
    {
        NativeInitializer.init();
    }

    /** Check the file for a virus signature */
    public static native int checkVirusSignature(String fileName);

    /** Init the antivirus */
    public static native boolean init();

    /** Start the Antivirus subsystem */
    public static native void start(String antivirusEngineFileName, String virusSignatureFileName);
}
