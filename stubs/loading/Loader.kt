// Stand-in: loading.Loader, a model loader that a LoaderFactory builds (the library type that
// app.prefs.PreferenceHelper returns; no served library holds it).
package loading

interface Loader
