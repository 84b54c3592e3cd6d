package app.net.pinning

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/** Hashes certificate issuers so they can be quickly found for any issued certificate.  */
class CaCertificateIndex(vararg caCerts: X509Certificate) :
    IssuerFinder {
    /**
     * Keyed by subject, so looking up a certificate's issuer name finds the candidate CAs. Several
     * CAs may share a subject, and they are tried in insertion order.
     */
    private val issuerCertificates =
        LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>()

    init {
        for (caCert in caCerts) {
            val issuer = caCert.subjectX500Principal
            issuerCertificates.getOrPut(issuer) { LinkedHashSet() }.add(caCert)
        }
    }

    /** Returns the first indexed CA whose public key verifies `cert`, or null if none does.  */
    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val caCerts = issuerCertificates[issuer] ?: return null
        for (caCert in caCerts) {
            // A matching name alone is not proof. If verification fails, the loop moves on to the
            // next candidate with the same subject.
            try {
                cert.verify(caCert.publicKey)
                return caCert
            } catch (e: Exception) {
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CaCertificateIndex && other.issuerCertificates == issuerCertificates
    }

    override fun hashCode(): Int {
        return issuerCertificates.hashCode()
    }
}
