// Stand-in: loading.DelegatingLoader, a model loader that hands its loads to a delegate.
package loading

import support.ProductDetailsHolder

class DelegatingLoader(@JvmField val delegate: ProductDetailsHolder, @JvmField val kind: Int) : Loader
