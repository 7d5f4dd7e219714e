// Stand-in: loading.LoaderRegistry, the registry that a LoaderFactory builds its loader from.
package loading

interface LoaderRegistry
