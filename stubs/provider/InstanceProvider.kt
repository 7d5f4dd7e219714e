// Stand-in: provider.InstanceProvider, a factory of fresh instances (the library type that
// app.prefs.PreferenceHelper implements; no served library holds it).
package provider

interface InstanceProvider {
    fun newInstance(): Any
}
