package o;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Despite the name, every check is delegated to the platform default X509 trust manager; the
 * wrapper only adds debug logging.
 */
public final class PlatformTrustSocketFactory {

    public static SSLSocketFactory create() {
        try {
            // Create a trust manager that validates certificate chains against the platform trust store
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted CAs.
            tmf.init((KeyStore) null);
            X509TrustManager platformTrust = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    platformTrust = (X509TrustManager) tm;
                    break;
                }
            }
            // Without an X509 manager there is nothing to delegate to. The exception is caught
            // below, so null is returned.
            if (platformTrust == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            final X509TrustManager defaultTrustManager = platformTrust;
            TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTrustManager.getAcceptedIssuers();
                        }

                        public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                            Logger.debug("SSL checkClientTrusted");
                            defaultTrustManager.checkClientTrusted(certs, authType);
                        }

                        public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                            Logger.debug("SSL checkServerTrusted");
                            // A chain the platform rejects throws here and fails the handshake.
                            defaultTrustManager.checkServerTrusted(certs, authType);
                        }
                    }
            };

            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());

            return sc.getSocketFactory();
        } catch (Exception e) {
            Logger.error("NullSocketFactory", e);
            return null;
        }
    }
}
