/*
 * JUnit runs gateway() before each subclass @Before and stop() after each test, so every test gets
 * its own SslGateway and port. The office and tunnel helpers write the tunnel before the driver
 * launches, because the launch reads the stored tunnels. connected, daemonRuns and logins are the
 * conditions the tests wait on or count.
 */
package alterel;


import android.content.SharedPreferences;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import stubs.ShadowProcessWatcher;
import stubs.servers.SslGateway;
import unnamed.AppContext;
import unnamed.ProfileSource;
import unnamed.SslVpnSettings;
import unnamed.StoredVpnProfile;
import unnamed.ViewIds2;

/**
 * What the SSL tunnel tests share: a gateway stand-in (user alice, password secret), a tunnel
 * "Office" to it, and the app driven from its launcher. The tunnel runs through the daemon
 * stand-in that the app's tarball installs.
 */
@RunWith(AppTestRunner.class)
public abstract class SslTestBase {
    /**
     * Tests may replace this with a new gateway, so stop() closes whichever gateway is current.
     */
    protected SslGateway gateway;
    /**
     * Set by office(). Tests that build their own driver must assign it here, because connected()
     * reads it.
     */
    protected AppDriver driver;

    @Before
    public void gateway() throws Exception {
        gateway = new SslGateway();
        gateway.users.put("alice", "secret");
    }

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    /** The tunnel "Office" (see tunnel()) and the app on its connect screen. */
    protected AppDriver office(String password) {
        return office(gateway.port(), password);
    }

    protected AppDriver office(int port, String password) {
        tunnel(port, password);
        driver = new AppDriver().grantPermissions().launch();
        return driver.click("Office");
    }

    /**
     * A tunnel "Office" to 127.0.0.1:port with user alice. With a password, it is stored as after
     * an earlier connection to a gateway that lets clients save it, with the options given
     * ("alwaysUp", "autoConnect") on.
     */
    protected static StoredVpnProfile tunnel(int port, String password, String... options) {
        // A null password is allowed here and gives a tunnel whose login asks for the password.
        StoredVpnProfile office = SslVpnSettings.saveProfileCredentials("Office", "127.0.0.1", String.valueOf(port), "alice",
                password, ProfileSource.USER);
        if (password != null) {
            // Only when a password is given: the network flags are stored as "UCP", and saving the
            // password is both turned on and shown.
            SharedPreferences.Editor edit = AppContext.getPreferences(office.name).edit().putString("profile.networkFlags", "UCP")
                    .putString("profile.savePassword", "y").putString("profile.show.savePassword", "y");
            for (String option : options) {
                // Each option is stored twice, as "profile.<option>" and "profile.show.<option>",
                // both set to "y".
                edit.putString("profile." + option, "y").putString("profile.show." + option, "y");
            }
            // commit writes synchronously, so a launch right after sees the values.
            edit.commit();
        }
        return office;
    }

    protected void typePassword(String password) {
        ((EditText) AppDriver.dialog().findViewById(ViewIds2.password_value)).setText(password);
        AppDriver.dialog().findViewById(ViewIds2.buttonDefaultPositive).performClick();
        // Settling lets the work started by the dialog run before the caller inspects the screen.
        driver.settle();
    }

    protected boolean daemonRuns() {
        // Looks for the daemon's name in the process list kept by ShadowProcessWatcher.
        return ShadowProcessWatcher.ps().toString().contains("fctsslvpndaemon");
    }

    /** The status screen shows the address the gateway gave the tunnel. */
    protected boolean connected() {
        return driver.texts().contains(gateway.local);
    }

    protected long logins() {
        // Counts only exact "LOGIN alice" lines, since alice is the only user the tests log in.
        return gateway.heard.stream().filter("LOGIN alice"::equals).count();
    }
}
