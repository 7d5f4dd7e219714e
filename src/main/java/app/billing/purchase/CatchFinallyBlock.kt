package app.billing.purchase

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block], hands any throwable it throws to [catchHandler]
 * and always runs [finallyBlock] afterwards.
 */
internal class CatchFinallyBlock(
    private val block: suspend CoroutineScope.() -> Unit,
    private val catchHandler: suspend CoroutineScope.(Throwable) -> Unit,
    private val finallyBlock: suspend CoroutineScope.() -> Unit,
) {
    /**
     * Catching Throwable sends cancellation to catchHandler too. finallyBlock runs even if
     * catchHandler throws.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (e: Throwable) {
            catchHandler(scope, e)
        } finally {
            finallyBlock(scope)
        }
    }
}
