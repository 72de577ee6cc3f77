// Stand-in for the web-filter part of the app's native library (libjni_alterel), which cannot be
// had here: a Robolectric shadow of alterel.app.NativeWebFilter's natives, in plain Java.
package stubs;

import alterel.app.NativeWebFilter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeWebFilter.class)
public class ShadowNativeWebFilter {
    static volatile String database;

    @Implementation
    protected static boolean init() {
        return true;
    }

    @Implementation
    protected static void start(String databaseName) {
        database = databaseName;
    }
}
