// Stand-in: loading.DefaultLoader, the plain model loader of a kind.
package loading

class DefaultLoader(@JvmField val kind: Int) : Loader
