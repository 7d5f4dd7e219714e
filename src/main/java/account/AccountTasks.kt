package account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * The account changes as coroutine bodies: each one carries its view model and the callback to run
 * on success, and its work is the run() extension in the file of the same name. The continuation
 * argument is the launcher's; these bodies start fresh and do not use it. Each is the two-argument
 * function (scope, continuation) that a launcher starts, as a compiled suspend lambda is.
 */

/** Sets the display name entered on the profile screen. */
class UpdateProfileCoroutine(
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val onSuccess: () -> Unit,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Signs in again with the password and deletes the account. */
class DeleteAccountCoroutine(
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val password: String,
    @JvmField val onSuccess: () -> Unit,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Signs in again with the current password and sets the new one. */
class ChangePasswordCoroutine(
    @JvmField val viewModel: ChangePasswordViewModel,
    @JvmField val onSuccess: () -> Unit,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)
}
