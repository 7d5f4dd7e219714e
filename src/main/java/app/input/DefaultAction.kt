/*
 * Performing forwards straight to the handle's launcher dispatch and suspends until it returns.
 */
package app.input

class DefaultAction(
    private val handle: EventHandle
) {
    suspend fun perform() = handle.launcher.dispatch()

}
