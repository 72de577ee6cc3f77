/*
 * Declares the native web filter calls: setting up a tun device, moving packets and DNS payloads
 * between Java ByteBuffers and native code with an explicit length, and initializing and starting
 * the filter with a database name. The static block runs NativeInitializer.init before first use.
 */
package alterel.app;

import java.nio.ByteBuffer;

import unnamed.NativeInitializer;

/** JNI interface for the WebFilter native library */
public final class NativeWebFilter
{
    static
    {
        NativeInitializer.init();
    }

    /** Initialize the native web filter */
    public static native boolean init();

    /** Read a packet from the tun device */
    public static native int readPacketFromTun(ByteBuffer ptr, int len);

    /** Read a DNS payload from the web filter */
    public static native int readPayloadDNS(ByteBuffer ptr, int len);

    /** Set up the tun device */
    public static native int setupTun(String name, int mtu, boolean usb);

    /** Start the native part of web filter */
    public static native void start(String databaseName);

    /** Write a packet to the tun device */
    public static native int writePacketToTun(ByteBuffer ptr, int len);

    /** Write a DNS payload with the given response */
    public static native int writePayloadDNS(ByteBuffer ptr, int len, byte[] response);
}
