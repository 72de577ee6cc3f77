/*
 * Feeds each PreferenceValidator a list of typed values, each followed by the message it must
 * return. These are the same messages the settings pages show after "Invalid value: " in their
 * toasts.
 */
package alterel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.DefaultValidator;
import unnamed.HostnameValidator;
import unnamed.IPv4AddressValidator;
import unnamed.IPv4MaskValidator;
import unnamed.IdnHostnameValidator;
import unnamed.NoErrorValidator;
import unnamed.PortValidator;
import unnamed.PreferenceValidator;

/** The rules the settings pages check typed values by: null means accepted. */
@RunWith(AppTestRunner.class)
public class ValidatorsTest {
    private static final String HOST = "not a valid host name";
    private static final String ADDRESS = "not a valid IPv4 address";
    private static final String MASK = "not a valid IPv4 mask";
    private static final String PORT = "not a valid port";
    private static final String EMPTY = "must not be empty";

    /**
     * Values sit at even indexes and expected messages at odd ones, so an odd-length list ends
     * with an index error. The failure text names the validator class and the value.
     */
    private static void check(PreferenceValidator validator, Object... valueThenMessage) {
        for (int i = 0; i < valueThenMessage.length; i += 2) {
            assertEquals(validator.getClass().getSimpleName() + " \"" + valueThenMessage[i] + "\"", valueThenMessage[i + 1],
                    validator.validate((String) valueThenMessage[i]));
        }
    }

    @Test
    public void hostNames() {
        check(new HostnameValidator(), "gw.test", null, "GW-1.Test", null, "10.0.0.1", null, "", HOST, "-gw.test", HOST,
                "gw.test-", HOST, "gw_1.test", HOST, "10.0.0.256", HOST, "10.0.0", HOST);
        // IdnHostnameValidator accepts a host with a port and a URL with a path, but refuses a
        // space and a port without a host.
        check(new IdnHostnameValidator(), "127.0.0.1:10443", null, "https://vpn.test/remote", null, "vpn host", HOST, ":443", HOST);
    }

    @Test
    public void addressesMasksAndPorts() {
        check(new IPv4AddressValidator(), "10.1.0.0", null, "10.1.0", ADDRESS, "10.1.0.x", ADDRESS, "", ADDRESS);
        check(new IPv4MaskValidator(), "255.255.255.0", null, "0.0.0.0", null, "255.255.255.255", null, "255.255.128.0", null,
                "255.0.255.0", MASK, "255.255.255.0 ", MASK, "", MASK);
        // Ports run from 1 to 65535.
        check(new PortValidator(), "1", null, "65535", null, "0", PORT, "65536", PORT, "https", PORT, "", PORT);
    }

    @Test
    public void emptyValues() {
        // DefaultValidator refuses only the empty value, while NoErrorValidator accepts it too.
        check(new DefaultValidator(), "aes128", null, "", EMPTY);
        check(new NoErrorValidator(), "", null);
    }
}
