package app.certificates

import java.security.cert.Certificate
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * The certificate pinner's side of a check: store cleans a peer's certificate chain down to the
 * chain that a trusted root signs (okhttp's CertificateChainCleaner); null when there is no
 * cleaner and the chain is taken as it is.
 */
class CertificateHolder(@JvmField val store: CertificateStore?)

/** Cleans certificate chains with okhttp's chain cleaner. */
class CertificateStore(private val cleaner: CertificateChainCleaner) {
    /** The chain that hostname presented, cleaned to the trusted chain. */
    fun filterCertificates(hostname: String, chain: List<Certificate>): List<Certificate> =
        cleaner.clean(chain, hostname)
}
