/*
 * IpsecConfigWriter writes ipsec.conf from a profile's preferences, and these tests compare its
 * lines with the settings that produced them. written() reads the file from the app's data
 * directory and requires a bracketed section header first. It returns the remaining key=value
 * lines in order.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.AppContext;
import unnamed.IpsecConfigWriter;
import unnamed.IpsecSettings;
import unnamed.ProfileSource;
import unnamed.StoredVpnProfile;

/** ipsec.conf as the connect writes it from a tunnel's settings, for the IKE daemon to read. */
@RunWith(AppTestRunner.class)
public class IpsecConfigTest {

    private static List<String> written(StoredVpnProfile tunnel, String server, String user) throws Exception {
        SharedPreferences settings = AppContext.getPreferences(tunnel.name);
        // The password is passed to the writer, yet none of the expected lines carries it.
        assertTrue(IpsecConfigWriter.writeConfig(settings, server, user, "pw1"));
        List<String> lines = Files.readAllLines(Paths.get(AppContext.dataDirectory, "ipsec.conf"));
        assertTrue(lines.get(0).matches("\\[.+\\]"));
        return lines.subList(1, lines.size());
    }

    @Test
    public void linesFollowTheSettingsAndLeaveThePasswordOut() throws Exception {
        StoredVpnProfile branch = IpsecSettings.createProfile("Branch", "gw.example", "10.20.0.0", "255.255.0.0", true, "branch key",
                "phone-7", true, "aes128,sha1", "3des,md5", null, "aes256", "2,14", true, "bob", "pw1", "aes256,sha256", null, null, null,
                "5", "mode-cfg", null, null, "10.213.0.53", ProfileSource.USER);
        // The server and user passed to written() do not replace those stored in the profile: the
        // file keeps gw.example and bob. Unset algorithm positions still write an empty key= line,
        // so each algorithm key keeps a fixed number of lines.
        assertEquals(Arrays.asList("server=gw.example", "dst-addr=10.20.0.0", "dst-mask=255.255.0.0", "auth=psk", "key=branch key",
                "local-id=phone-7", "aggressive=y", "ph1-alg=aes128,sha1", "ph1-alg=3des,md5", "ph1-alg=", "ph1-alg=", "ph1-dh=2,14",
                "xauth=y", "user=bob", "ph2-alg=aes256,sha256", "ph2-alg=", "ph2-alg=", "ph2-alg=", "ph2-dh=5", "vip-class=mode-cfg",
                "src-addr=", "src-mask=", "dns-addr=10.213.0.53"), written(branch, "other.example", "alice"));

        StoredVpnProfile bare = IpsecSettings.createProfile("Bare", null, null, null, true, "k", null, false, null, null, null, null,
                null, false, null, null, null, null, null, null, null, null, null, null, null, ProfileSource.USER);
        // With no server stored, the one passed in is written first, and the passed user appears
        // as user=alice. False settings become n, and a missing DH list becomes an empty value.
        List<String> lines = written(bare, "127.0.0.1", "alice");
        assertEquals("server=127.0.0.1", lines.get(0));
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("aggressive=n", "ph1-dh=", "xauth=n", "user=alice")));
    }
}
