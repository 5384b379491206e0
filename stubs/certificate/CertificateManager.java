// Stand-in for strongSwan's TrustedCertificateManager: the trusted certificates by alias, read
// from the KeyStore "LocalCertificateStore" on every reload().
package certificate;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CertificateManager {
    private final Map<String, Certificate> certificates = new ConcurrentHashMap<>();

    public static class Holder {
        public static final CertificateManager instance = new CertificateManager();
    }

    public void reload() throws Exception {
        KeyStore store = KeyStore.getInstance("LocalCertificateStore");
        store.load(null, null);
        certificates.clear();
        for (String alias : Collections.list(store.aliases())) {
            certificates.put(alias, store.getCertificate(alias));
        }
    }
}
