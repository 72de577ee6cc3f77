// Stand-in for the endpoint part of the app's native library (libjni_alterel), which cannot be had
// here: a Robolectric shadow of alterel.app.NativeEndpoint's natives, in plain Java.
package stubs;

import alterel.app.NativeEndpoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeEndpoint.class)
public class ShadowNativeEndpoint {
    static volatile String serialNumber = "";

    @Implementation
    protected static boolean init(String serverAddress, String serverPort, String defaultRegistrationKey, String clientVersion,
            String platform, String platformVersion, String serialNumber, String systemId, String osFamily, boolean xmlRpcOld,
            String registrationKey, String runtimeKey, String profileFolder, String deviceName) {
        ShadowNativeEndpoint.serialNumber = serialNumber;
        return true;
    }

    @Implementation
    protected static void start() {
    }

    @Implementation
    protected static String getAlteRelSerialNumber() {
        return serialNumber;
    }

    @Implementation
    protected static void setUsername(String address, String serialNumber, String checkPreReqs, String domainPrompt, String logCommand) {
    }
}
