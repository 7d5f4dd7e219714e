/*
 * Deletes the signed-in user's account after reauthenticating with the given password. It then
 * clears the local cache, logs a delete_account event and calls onSuccess, sending any failure to
 * viewModel.message.
 */
package account

import app.analytics.FirebaseAnalyticsProvider
import app.data.clearCache
import app.extensions.awaitTask
import app.extensions.getApp
import app.util.AppUtils
import com.google.firebase.auth.EmailAuthProvider
import com.valmevel.torlatix.R

suspend fun DeleteAccountCoroutine.run() {
    val user = AppUtils.getFirebaseAuth().currentUser
    if (user == null || user.email.isNullOrBlank()) {
        viewModel.message.value = viewModel.getApp().getString(R.string.toast_unexpectedError)
        return
    }
    viewModel.loading.value = true
    try {
        val credential = EmailAuthProvider.getCredential(user.email!!, password)
        user.reauthenticate(credential).awaitTask()
        // The cache clear and the analytics event come only after delete succeeds, so a failed
        // reauthentication or deletion keeps local data and logs nothing.
        user.delete().awaitTask()
        // Clear local cache
        viewModel.getApp().clearCache()
        // Log analytics for account deletion
        FirebaseAnalyticsProvider.get().logEvent(null, "delete_account")
        onSuccess()
    } catch (e: Exception) {
        viewModel.message.value = e.localizedMessage
    } finally {
        // This runs on both success and failure, so loading is always reset once it has been set.
        viewModel.loading.value = false
    }
}
