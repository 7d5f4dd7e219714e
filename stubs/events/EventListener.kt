// Stand-in: events.EventListener, a listener of a component's start and of its coded events
// (the library type that app.prefs.PreferenceHelper implements; no served library holds it).
package events

interface EventListener {
    fun onStart()

    fun onEvent(code: Int, payload: Any?)
}
