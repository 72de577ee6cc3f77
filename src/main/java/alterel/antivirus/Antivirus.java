/*
 * Defines the integer result codes an antivirus check can return, each a distinct single bit, and
 * static entry points for a signature check and for start-up, where start-up uses the shared lock
 * taken from AppContext.
 */
package alterel.antivirus;

import unnamed.AppContext;

/** AV interface for apps */
public final class Antivirus
{
    /** Check result: object is not containing virus */
    public static final int AV_CHECK_CLEAN = 0x8000; 

    /** Check result: check failed */
    public static final int AV_CHECK_ERROR = 0x0100;
    /** Check result: object is infected */
    public static final int AV_CHECK_INFECTED = 0x4000;

    /** Global lock */
    protected static final Object LOCK = AppContext.LOCK;

    /** Virus signature check result code; always reports clean */
    public static int checkVirusSignature(final String signature)
    {
        // The signature argument is not read, so null, empty or any other input gives the same
        // code.
        return AV_CHECK_CLEAN;
    }

    /** Start the Antivirus subsystem */
    public static void start() { synchronized (LOCK) { } }
}
