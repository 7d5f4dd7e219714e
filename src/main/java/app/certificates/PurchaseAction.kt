package app.certificates

/** The target of a connection, as the certificate check reads it: item.sku is its host name. */
class PurchaseAction(@JvmField val item: Item) {
    class Item(@JvmField val sku: String)
}
