/*
 * Sets the signed-in user's display name from viewModel.displayName and then refreshes the session
 * store's user before calling onSuccess. Errors go to viewModel.message, and loading is reset in
 * finally.
 */
package account

import app.extensions.awaitTask
import app.extensions.getApp
import app.util.AppUtils
import com.google.firebase.auth.UserProfileChangeRequest
import com.valmevel.torlatix.R

suspend fun UpdateProfileCoroutine.run() {
    val user = AppUtils.getFirebaseAuth().currentUser
    if (user == null) {
        viewModel.message.value = viewModel.getApp().getString(R.string.toast_unexpectedError)
        return
    }
    viewModel.loading.value = true
    try {
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(viewModel.displayName.value!!)
            .build()
        user.updateProfile(profileUpdates).awaitTask()
        // This runs only after updateProfile succeeds, so the session store picks up the new name.
        viewModel.getApp().getSessionStore().refreshUser()
        onSuccess()
    } catch (e: Exception) {
        viewModel.message.value = e.localizedMessage
    } finally {
        viewModel.loading.value = false
    }
}
