// Stand-in for the HTTP client's connection as its certificate lambda reads it: the TLS handshake
// (null on a plain connection), whose certificates() are the peer's certificate chain.
package network

import java.security.cert.Certificate
import javax.net.ssl.SSLSession

class CertificateHolder(val handshake: Handshake?) {
    class Handshake(private val session: SSLSession) {
        fun certificates(): List<Certificate> = session.peerCertificates.toList()
    }
}
