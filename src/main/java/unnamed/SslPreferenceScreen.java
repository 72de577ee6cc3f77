/*
 * Concrete SSL settings screen. After the parent's onCreate, it registers a validator for each of
 * the server, port, user and resu_x fields, keyed by preference name.
 */
package unnamed;

import android.os.Bundle;

public final class SslPreferenceScreen extends SslPreferenceFragment {

    public SslPreferenceScreen() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        validators.put("ssl.server", new ServerPreferenceProvider());
        validators.put("ssl.port", new PortPreferenceProvider());
        validators.put("ssl.user", new UserPreferenceProvider());
        validators.put("ssl.resu_x", new ResuXPreferenceProvider());
    }
}
