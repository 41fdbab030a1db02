package o;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DelegatingHostnameVerifier implements HostnameVerifier {
    // Delegates to the platform's default hostname check.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // A null hostname or session returns false without calling the default verifier.
        return hostname != null && session != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
