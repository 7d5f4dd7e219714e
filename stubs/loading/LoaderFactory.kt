// Stand-in: loading.LoaderFactory, a factory of model loaders (the library type that
// app.prefs.PreferenceHelper implements; no served library holds it).
package loading

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
