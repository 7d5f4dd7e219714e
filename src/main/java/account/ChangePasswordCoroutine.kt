/*
 * Changes the signed-in user's password. It first checks that there is a user with an email, then
 * reauthenticates with the current password and sets the new one. Failures go to
 * viewModel.message, and viewModel.loading is on while the work runs.
 */
package account

import app.extensions.awaitTask
import app.extensions.getApp
import app.util.AppUtils
import com.google.firebase.auth.EmailAuthProvider
import com.valmevel.torlatix.R

suspend fun ChangePasswordCoroutine.run() {
    val user = AppUtils.getFirebaseAuth().currentUser
    // A blank email cannot build an email credential, so this returns the generic error early, and
    // loading is never turned on.
    if (user == null || user.email.isNullOrBlank()) {
        viewModel.message.value = viewModel.getApp().getString(R.string.toast_unexpectedError)
        return
    }
    viewModel.loading.value = true
    try {
        val credential = EmailAuthProvider.getCredential(
            user.email!!,
            viewModel.currentPassword.value!!
        )
        // Reauthenticating first meets Firebase's recent-login requirement for updatePassword; if
        // it throws, the password stays unchanged.
        user.reauthenticate(credential).awaitTask()
        user.updatePassword(viewModel.newPassword.value!!).awaitTask()
        onSuccess()
    } catch (e: Exception) {
        viewModel.message.value = e.localizedMessage
    } finally {
        viewModel.loading.value = false
    }
}
