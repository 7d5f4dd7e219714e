package app.certificates

import java.security.cert.Certificate

/** A handshake not verified yet, as the certificate check reads it: purchases are the peer's certificates. */
class PurchaseViewModel(@JvmField val purchases: List<Certificate>)
