/*
 * Produces a certificate list when invoked, with stage choosing how the untyped certificates and
 * alias arguments are read: stage 0 reads them as a list narrowed by an alias string, and any
 * other stage reads them as a purchase view model and action passed to the holder's store.
 */
package app.certificates

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateListLoader(
    private val holder: CertificateHolder,
    private val certificates: Any,
    private val alias: Any,
    private val stage: Int
) : () -> List<Certificate> {

    override fun invoke(): List<Certificate> {
        return when (stage) {
            0 -> {
                val store = holder.store
                val source: List<Certificate> = if (store != null) {
                    @Suppress("UNCHECKED_CAST")
                    val list = certificates as List<Certificate>
                    // A null filter result falls back to the full, unfiltered list.
                    store.filterCertificates(alias as String, list) ?: list
                } else {
                    @Suppress("UNCHECKED_CAST")
                    certificates as List<Certificate>
                }
                source.map { it as X509Certificate }
            }
            else -> {
                val store = holder.store!!
                val vm = certificates as PurchaseViewModel
                val action = alias as PurchaseAction
                store.filterCertificates(action.item.sku, vm.purchases)
            }
        }
    }
}
