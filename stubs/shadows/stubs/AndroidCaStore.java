// Stand-in for Android's "AndroidCAStore" key store (the device's trusted CA certificates), which
// the JVM under Robolectric lacks: a JCA provider whose stores share one set of certificates, kept
// for the run as the device keeps its store (what the certificate installer stand-in, CertInstaller,
// or a test puts in). A device's store here holds no CA certificate until then; install()
// registers the provider for the current run.
package stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AndroidCaStore extends KeyStoreSpi {
    /** The device's store: one for the run (a test's sandbox loads this class anew). */
    private static final Map<String, Certificate> certificates = new LinkedHashMap<>();

    /**
     * Makes KeyStore.getInstance("AndroidCAStore") work in this JVM, with this run's store (the
     * provider that an earlier run registered gives way).
     */
    public static synchronized void install() {
        Provider registered = Security.getProvider("AndroidCaStoreStandIn");
        if (registered == null || registered.getClass().getClassLoader() != AndroidCaStore.class.getClassLoader()) {
            Security.removeProvider("AndroidCaStoreStandIn");
            Provider provider = new Provider("AndroidCaStoreStandIn", "1.0", "Android CA store stand-in") {
            };
            provider.put("KeyStore.AndroidCAStore", AndroidCaStore.class.getName());
            Security.addProvider(provider);
        }
    }

    /**
     * Ignores the stream, unlike Android's AndroidCAStore, which throws
     * UnsupportedOperationException when load is given a non-null stream.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) {
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(certificates.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return certificates.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return certificates.size();
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return certificates.get(alias);
    }

    /**
     * Stores the certificate in this stub, unlike Android's AndroidCAStore, which throws
     * UnsupportedOperationException here, so that on a device only the certificate installer adds
     * user CAs.
     */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
        certificates.put(alias, cert);
    }

    @Override
    public void engineDeleteEntry(String alias) {
        certificates.remove(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return certificates.containsKey(alias);
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, Certificate> entry : certificates.entrySet()) {
            if (entry.getValue().equals(cert)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Always null here, where Android's store gives the date of the certificate's file.
     */
    @Override
    public Date engineGetCreationDate(String alias) {
        return null;
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        throw new UnsupportedOperationException();
    }
}
