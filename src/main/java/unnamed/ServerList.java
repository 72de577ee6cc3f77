/*
 * Installs CA certificates given as PEM text and exports the device's CA store to files.
 * installCertificates collapses the line breaks in the text and passes the bytes to
 * installCertificate. installCertificate parses one X.509 certificate and skips it if an identical
 * encoding is already in AndroidCAStore; otherwise it opens the system KeyChain install dialog.
 * The int passed through both methods is a running counter that grows by one per dialog and sets
 * each dialog's start delay. exportCertificates empties two directories under the app data
 * directory, then writes the store's CA certificates and an optional server certificate into one
 * of them.
 */
package unnamed;

import android.content.Intent;
import android.security.KeyChain;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.regex.Pattern;

public final class ServerList {

    private static final String CERTS_DIR = AppContext.dataDirectory + File.separator + "cacerts";
    private static final String CERTS_BACKUP_DIR = AppContext.dataDirectory + File.separator + "cacerts#";

    // SHA-1 fingerprint of the certificate as lowercase hex, null if it cannot be computed
    private static String hashOf(X509Certificate certificate) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            digest.update(certificate.getEncoded());

            byte[] bytes = digest.digest();
            // A null digest gives an empty string; null is returned only when an exception is
            // thrown.
            if (null == bytes) return "";
            char secondHalfBytes[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9','a', 'b', 'c', 'd', 'e', 'f'};
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte aByte : bytes) {
                // Each byte becomes two digits, high nibble first. Masking with 0xF0 before the
                // shift keeps a negative byte in range: byte -1 (0xFF) gives "ff".
                hex.append(secondHalfBytes[(aByte & 0x00F0) >> 4]);
                hex.append(secondHalfBytes[aByte & 0x000F]);
            }
            return hex.toString();

        } catch (Exception e) {
            //Ignore error
        }

        return null;
    }

    /**
     * Removes the directory's direct entries, then creates the directory if it is missing.
     * File.delete cannot remove a non-empty subdirectory, so such a subdirectory stays, and mkdir
     * creates only the last path component.
     */
    private static void clearDir(File dir) {
        File[] entries = dir.listFiles();
        if (entries != null) {
            for (File entry: entries) {
                entry.delete();
            }
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Returns the counter unchanged when data is empty, lacks either PEM marker, or fails to
     * install, and returns it one higher when a dialog was started. The toast is shown only when
     * data is non-empty but lacks a marker.
     */
    public static int installCertificates(String data, int nextCertId) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("-----BEGIN CERTIFICATE-----")
                    && data.contains("-----END CERTIFICATE-----")) {

                data = data.trim();
                // Each run of line breaks, with the spaces or tabs around it, becomes one \n. For
                // example "A \r\n\r\nB" becomes "A\nB". generateCertificate reads only the first
                // certificate in the bytes.
                nextCertId = installCertificate(Pattern.compile("[ \\t\\x0B]*[\\n\\f\\r][ \\t\\n\\x0B\\f\\r]*", Pattern.DOTALL).matcher(data).replaceAll("\n").getBytes(AppContext.UTF_8), nextCertId);
            } else {
                AppContext.showToastForResource(ResourceIds.bad_certificate_format_error);
            }
        }

        return nextCertId;
    }

    /**
     * position is the counter from installCertificates. Any exception, such as a parse or store
     * failure, returns it unchanged.
     */
    private static int installCertificate(byte[] data, int position) {
        try {
            if (data != null && data.length > 0) {
                X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(new ByteArrayInputStream(data));
                byte[] encodedCert = cert.getEncoded();
                KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                // The CA store takes no stream or password and must be loaded before its aliases
                // can be listed.
                keyStore.load(null, null);
                Enumeration<String> aliases = keyStore.aliases();
                String certAlias = null;
                boolean noExist = true;
                while(aliases.hasMoreElements()) {
                    certAlias = aliases.nextElement();
                    // Certificates are compared by full DER encoding, so one with the same subject
                    // but different bytes counts as new.
                    if (Arrays.equals(encodedCert, ((X509Certificate) keyStore.getCertificate(certAlias)).getEncoded())) {
                        noExist = false;
                        break;
                    }
                }

                if (!noExist) {
                    Log.i(AppContext.appName, "CA Certificate already exists with alias `" + certAlias + "`");
                    return position;
                }

                // The display name is the CN value of the issuer DN if there is one, else the
                // whole issuer DN, else the SHA-1 hex from hashOf.
                String certName = cert.getIssuerDN().getName();
                String str = extractField(certName, "CN=");
                if (!TextUtils.isEmpty(str)) certName = str;
                if (TextUtils.isEmpty(certName)) certName = hashOf(cert);

                Intent localIntent = KeyChain.createInstallIntent();
                // KeyChain reads the DER bytes from the "CERT" extra and the label from "name".
                // When no intent is returned, nothing is shown but the counter still advances.
                // Delay is position * 7000, so position 0 opens at once and position 2 waits
                // 14000.
                if (localIntent != null) {
                    localIntent.putExtra("CERT", encodedCert);
                    localIntent.putExtra("name", AppContext.appName + ": " + certName);
                    // stagger the install dialogs when several certificates are installed
                    AppContext.app.startActivityOnNewTask(localIntent, position * 7000);
                }

                return position + 1;
            }
        } catch (Exception ex) {
            //Ignore error
        }
        return position;
    }

    /**
     * Splits the DN on commas and returns the trimmed text between the first and second '=' of the
     * first component that contains entry; otherwise it returns null. For example "O=Example,
     * CN=Root CA" gives "Root CA", and "CN=a=b" gives "a".
     */
    private static String extractField(String certName, String entry) {
        String result = null;
        if (certName != null) {
            String[] args = certName.split(",");
            for (String arg : args) {
                if (arg.contains(entry)) {
                    String[] row = arg.trim().split("=");
                    if (row[1] != null) {
                        return row[1].trim();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Both directories are emptied and recreated first, so only files written in this call remain;
     * the backup directory is left empty here.
     */
    public static void exportCertificates(byte[] serverCert) {
        clearDir(new File(CERTS_DIR));
        clearDir(new File(CERTS_BACKUP_DIR));
        try {
            KeyStore ks = KeyStore.getInstance("AndroidCAStore");
            ks.load(null,null);
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                // Each file is named after its store alias. getBasicConstraints is -1 for a
                // certificate that is not a CA and 0 or more for a CA, which is how CA
                // certificates are picked, and an existing file of that name is not overwritten.
                String path = CERTS_DIR + File.separator + alias + ".cer";
                File file = new File(path);
                // only CA certificates are exported
                if (!file.exists() && cert.getBasicConstraints() >= 0) {
                    file.createNewFile();
                    try {
                        // A failed write for one certificate is skipped and the loop goes on; an
                        // exception from the store itself ends the loop.
                        FileUtils.writeFile(file.getAbsolutePath(), cert.getEncoded());
                    } catch (Exception e) {
                        //Ignore error
                    }
                }
            }
        } catch (Exception e) {
            //Ignore error
        }

        String certFile = CERTS_DIR + File.separator + "server.crt";
        // serverCert must be non-null. An empty array leaves no server.crt, because the directory
        // was just cleared.
        if (serverCert.length > 0) {
            FileUtils.writeFile(certFile, serverCert);
        }
    }
}
