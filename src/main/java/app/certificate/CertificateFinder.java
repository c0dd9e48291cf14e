/*
 * Given one X.509 certificate, returns another one matched by its issuer and signature.
 */
package app.certificate;

import java.security.cert.X509Certificate;

public interface CertificateFinder {

  X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}
