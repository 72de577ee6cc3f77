/*
 * Declares static native methods for the endpoint library: reading the serial number and gateway
 * addresses, checking whether a server is reachable, registering and unregistering, initializing
 * and starting the subsystem, and writing VPN and web filter logs. None has a Java body, so
 * argument checks and results come entirely from the native side. init takes fourteen positional
 * values, all strings except XmlRpcOld, so callers must pass them in exactly this order.
 */
package alterel.app;

import java.nio.ByteBuffer;

import unnamed.NativeInitializer;

/** JNI interface for the Endpoint native library */
public final class NativeEndpoint
{
    /** Run initialization routines */
    static
    {
        // A static initializer runs once, before the first static method call, so every native
        // method here is reached only after this returns; if it throws, the class fails to
        // initialize and every later call fails too.
        NativeInitializer.init();
    }

    /** Get the client serial number */
    public static native String getAlteRelSerialNumber();

    /** Get the name of default gateway for the system */
    public static native String getDefaultGateway();

    /** Get the EMS gateway address at the given index */
    public static native String getEmsGatewayAddress(int index);

    /** Get the OS gateway address at the given index */
    public static native String getFortiOSGatewayAddress(int index);
    
    /** Check alive status of a server */
    public static native boolean isServerOnline(String ServerAddress, String ServerPort);

    /** Send a registration data */
    public static native void registerServer(String AddressMask, String sn, String Comment);

    /** Cancel a registration */
    public static native void cancelRegistration(String Address, String comment);

    /** Unregister client */
    public static native void unregisterServer();

    /** Initialize the endpoint */
    public static native boolean init(String ServerAddress, String ServerPort, String DefaultRegistrationKey, String ClientVersion, String Platform,
        String PlatformVersion, String SerialNumber, String SystemId, String OsFamily, boolean XmlRpcOld, String RegistrationKey, String RuntimeKey,
        String ProfileFolder, String DeviceName);

    /** Start the subsystem */
    public static native void start();

    /** Set a FAZ log server */
    public static native void setFazLog(boolean IsWebFilter, boolean IsAntiVirus, int Sev, int Fac, int sock);

    /** Generate a VPN log */
    public static native int logVPN(String User, String Domain, String SrcAddr, String DstAddr, String VpnTunnel, String SrcIntf, String Message, String CliSys);

    /** Generate a WebFilter log */
    public static native int logWF(String domain, boolean Allowed, boolean OverrideRequest, String URL, String User);

    /** Set the user name */
    public static native void setUsername(String Address, String SerialNumber, String CheckPreReqs, String DomainPrompt, String LogCommand);

    /** Native operation on a string and two buffers */
    public static native void on0232317(String Data, ByteBuffer Retval, ByteBuffer BufferRead);

    /** Native query returning a string result */
    public static native String on0292079(String Address);
}
