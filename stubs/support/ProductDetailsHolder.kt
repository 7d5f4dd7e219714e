// Stand-in: support.ProductDetailsHolder, a holder of a value and its kind, as the delegate of a
// loading.DelegatingLoader.
package support

class ProductDetailsHolder(@JvmField val value: Any, @JvmField val kind: Int)
