/*
 * A single-method interface that maps one X509Certificate to another; implementations define how
 * the lookup is done.
 */
package o;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate read(X509Certificate x509Certificate);
}
