/*
 * Implements HostnameVerifier by matching the requested host against the subject alternative names
 * of the peer's certificate, never the common name. verify first rejects any host whose length
 * differs from its CodePointCounter count. It then passes the first peer certificate to
 * matchesHostname. matchesHostname chooses IP or DNS comparison and reads the matching entry type
 * through getSubjectAltNames. An SSLException while reading the peer certificates yields false.
 */
package app.net.pinning

import hosts.HostNormalizer
import text.CodePointCounter
import util.HostPatterns
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

/** Verifies a host name against the subject alternative names of the peer certificate.  */
object CertificateHostnameVerifier : HostnameVerifier {

    /**
     * Each entry is a list holding a type code and then a value; only entries whose code equals
     * type contribute their value. Null entries, entries shorter than two, and null values are
     * skipped. A CertificateParsingException returns an empty list, so the host then matches
     * nothing.
     */
    private fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        return try {
            val allSubjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
            val altNames = mutableListOf<String>()
            for (subjectAltName in allSubjectAltNames) {
                if (subjectAltName != null && subjectAltName.size >= 2) {
                    val altNameType = subjectAltName[0]
                    if (altNameType == type) {
                        val altName = subjectAltName[1] as String?
                        if (altName != null) {
                            altNames.add(altName)
                        }
                    }
                }
            }
            altNames
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }

    /**
     * Returns true if one of the subject alternative names of `certificate` matches `host`.
     * The common name (CN) is not consulted.
     */
    fun matchesHostname(host: String, certificate: X509Certificate): Boolean {
        return if (HostPatterns.ipAddress.matches(host)) {
            // Compare canonical forms against the certificate's IP address entries
            val hostNormalized = HostNormalizer.normalize(host)

            getSubjectAltNames(certificate, 7).any { hostNormalized == HostNormalizer.normalize(it) }
        } else {
            // The host is lowercased with Locale.US only when its length equals
            // CodePointCounter.count; otherwise its case is kept as given.
            val srcHost = (if (host.length == CodePointCounter.count(host).toInt()) host.lowercase(Locale.US) else host)

            // DNS name entries, allowing a single leading wildcard label
            getSubjectAltNames(certificate, 2).any { pattern ->
                var normalizedPattern = pattern
                // An empty name, a leading dot or a trailing double dot on either side makes this
                // entry fail before any comparison.
                when {
                    srcHost.isEmpty() -> false
                    srcHost.startsWith(".") -> false
                    srcHost.endsWith("..") -> false
                    normalizedPattern.isEmpty() -> false
                    normalizedPattern.startsWith(".") -> false
                    normalizedPattern.endsWith("..") -> false
                    else -> {
                        // Both sides end up with exactly one trailing dot. So host example.com
                        // matches entry example.com., and host example.com. matches entry
                        // example.com.
                        val hostToMatch = if (!srcHost.endsWith(".")) {
                            "$srcHost."
                        } else {
                            srcHost
                        }

                        if (!normalizedPattern.endsWith(".")) {
                            normalizedPattern += "."
                        }
                        if (normalizedPattern.length == CodePointCounter.count(normalizedPattern).toInt()) {
                            normalizedPattern = normalizedPattern.lowercase(Locale.US)
                        }

                        // Without a *, only an exact match counts. A wildcard is accepted only as
                        // the whole first label with no other *. Host example.com. fails
                        // *.example.com. because it is shorter than the pattern.
                        if (!normalizedPattern.contains("*")) {
                            hostToMatch == normalizedPattern
                        } else if (normalizedPattern.startsWith("*.")
                            && normalizedPattern.indexOf('*', 1) == -1
                            && hostToMatch.length >= normalizedPattern.length
                            && "*." != normalizedPattern
                        ) {
                            // For *.example.com. the suffix is .example.com.. Host a.example.com.
                            // has its suffix start at index 1 with no dot before it, so it
                            // matches. b.a.example.com. has a dot at index 1, before its start
                            // index 3, so it fails. The wildcard therefore covers a single label.
                            val suffix = normalizedPattern.substring(1)
                            if (hostToMatch.endsWith(suffix)) {
                                val suffixStartIndexInHost = hostToMatch.length - suffix.length
                                suffixStartIndexInHost <= 0 || hostToMatch.lastIndexOf('.', suffixStartIndexInHost - 1) == -1
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        return host.length == CodePointCounter.count(host).toInt() &&
                try {
                    val certificates = session.peerCertificates
                    // Only the first peer certificate, the peer's own certificate, is checked.
                    matchesHostname(host, certificates[0] as X509Certificate)
                } catch (e: SSLException) {
                    false
                }
    }
}
