/*
 * Opens the feedback item and checks the mail intent the app wraps in a chooser. It then reads the
 * attachment back through the content resolver, as a receiving mail app would. sendFeedback()
 * unwraps the mail from the first recorded intent. attachment() opens the mail's stream URI and
 * decodes it as UTF-8. The log must hold a device header, a section for each network interface
 * with a six-byte hardware address, and a logcat section.
 */
package alterel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The feedback item sends a mail with the app's log attached through the FileProvider. */
@RunWith(AppTestRunner.class)
public class FeedbackTest {
    private final AppDriver driver = new AppDriver().grantPermissions();

    /** The mail the feedback item asks a mail app to send. */
    private Intent sendFeedback() {
        // until() returns once any intent has been recorded; only the first one is examined.
        driver.launch().pick(146).until(() -> !driver.others.isEmpty());
        Intent chooser = driver.others.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The attachment as the mail app reads it. */
    private String attachment(Intent mail) throws Exception {
        try (InputStream in = driver.app.getContentResolver().openInputStream(mail.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theMailCarriesTheLogThroughTheFileProvider() throws Exception {
        Intent mail = sendFeedback();
        assertEquals(Intent.ACTION_SEND + " message/rfc822", mail.getAction() + " " + mail.getType());
        assertArrayEquals(new String[] {"android@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Android Application Feedback: alterel.app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please describe the problem:\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("content://alterel.app.provider/logs/feedback-alterel.app.log"), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        // The receiving app needs this read grant to open the provider URI.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The attachment starts with the same prompt as the mail body.
        assertTrue(attachment(mail).startsWith("Please describe the problem:\n"));
    }

    @Test
    public void theLogHoldsTheDeviceItsNetworkInterfacesAndTheSystemLog() throws Exception {
        String log = attachment(sendFeedback());
        assertTrue(log, log.contains("\n======================================== DEVICE\n\nApplication Version :  1.0\nPackage :  alterel.app\n"));
        // Interfaces with no hardware address, or one that is not six bytes long, are skipped.
        // %02x prints each byte as two lowercase hex digits, and a negative Byte prints as its
        // unsigned value, so 0xFF gives ff.
        for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] mac = nic.getHardwareAddress();
            if (mac != null && mac.length == 6) {
                String hex = String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                assertTrue(log, log.contains("NETWORK INTERFACE " + nic.getDisplayName() + "\n\n") && log.contains("Hardware Address :  " + hex + "\n"));
            }
        }
        assertTrue(log, log.contains("\n======================================== LOGCAT\n"));
    }
}
