/*
 * Lazily builds a process-wide X509TrustManager that accepts a certificate chain when either the
 * platform default trust store or a BKS key store bundled as a raw app resource accepts it.
 * getInstance is the entry point. Its first call loads the resource key store, looks up an X509
 * trust manager for each store, and publishes the combined manager in the public static
 * trustManager field, which is null until then. Later calls return the same instance without
 * rebuilding it. Load and lookup failures are logged and produce null, and the checks skip null
 * delegates.
 */
package o;

import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslContextHolder {
    private static SslContextHolder instance;

    public static X509TrustManager trustManager;

    private SslContextHolder() {
    }

    /**
     * Synchronized: the first call builds the trust manager once, and later calls see it fully
     * assigned.
     */
    public static synchronized SslContextHolder getInstance() {
        if (instance == null) {
            instance = new SslContextHolder();
            createSslSocketFactory();
            // Index 0 is the platform default, since a null key store makes the factory use the
            // system store, and index 1 is the bundled store. This order decides which delegate is
            // asked first.
            final X509TrustManager[] delegates = {
                    findTrustManager(null),
                    findTrustManager(loadKeyStore())
            };
            trustManager = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    Logger.debug("SSL checkClientTrusted");
                    // Delegates are tried in order, and the first one that accepts returns at
                    // once. If both reject, the second rejection is thrown. If neither delegate
                    // exists, a generic CertificateException is thrown instead.
                    CertificateException failure = null;
                    for (X509TrustManager delegate : delegates) {
                        if (delegate == null) {
                            continue;
                        }
                        try {
                            delegate.checkClientTrusted(chain, authType);
                            return;
                        } catch (CertificateException e) {
                            failure = e;
                        }
                    }
                    throw failure != null ? failure : new CertificateException("No trust manager available");
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    Logger.debug("SSL checkServerTrusted");
                    // Uses the same first-accept-wins rule as the client check: the last rejection
                    // is rethrown, or the generic exception when no delegate is present.
                    CertificateException failure = null;
                    for (X509TrustManager delegate : delegates) {
                        if (delegate == null) {
                            continue;
                        }
                        try {
                            delegate.checkServerTrusted(chain, authType);
                            return;
                        } catch (CertificateException e) {
                            failure = e;
                        }
                    }
                    throw failure != null ? failure : new CertificateException("No trust manager available");
                }

                public X509Certificate[] getAcceptedIssuers() {
                    // The accepted issuers are the union of both delegates' lists, in delegate
                    // order, with duplicates kept.
                    List<X509Certificate> issuers = new ArrayList<>();
                    for (X509TrustManager delegate : delegates) {
                        if (delegate == null) {
                            continue;
                        }
                        for (X509Certificate issuer : delegate.getAcceptedIssuers()) {
                            issuers.add(issuer);
                        }
                    }
                    return issuers.toArray(new X509Certificate[0]);
                }
            };
        }

        return instance;
    }

    /**
     * Returns null on any failure. findTrustManager(null) then uses the default store, so both
     * delegates would fall back to the platform trust.
     */
    private static KeyStore loadKeyStore() {
        try {
            KeyStore ks = KeyStore.getInstance("BKS");
            InputStream in = Evolve.getInstance().getResources().openRawResource(R.raw.mercury);
            try {
                ks.load(in, "KEYSTORE_PASSWORD".toCharArray());
            } finally {
                in.close();
            }
            return ks;
        } catch (Exception e) {
            Logger.error("EvolveSsl", e);
        }

        return null;
    }

    /**
     * Returns the first X509TrustManager the factory yields, or null if there is none or
     * initialisation fails.
     */
    private static X509TrustManager findTrustManager(KeyStore ks) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            Logger.error("EvolveSsl", e);
        }

        return null;
    }

    /**
     * Builds an SSLContext whose key and trust managers both come from the bundled store, and
     * returns its socket factory. Any failure is logged and gives null.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        try {
            KeyStore ks = KeyStore.getInstance("BKS");
            InputStream in = Evolve.getInstance().getResources().openRawResource(R.raw.mercury);
            Evolve.getInstance();
            char[] pwd = "KEYSTORE_PASSWORD".toCharArray();
            ks.load(in, pwd);
            in.close();

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "KEY_PASSWORD".toCharArray());

            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new java.security.SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            Logger.error("EvolveSsl", e);
        }

        return null;
    }
}
