/*
 * Links an email-and-password credential to the signed-in Firebase user, then sets the display
 * name, sends a verification email, refreshes user data, logs a sign_up event and calls onSuccess.
 * frame stays true during the work and for a 2000 delay after success or failure, while errors go
 * to main_panel.
 */
package app.auth

import analytics.FirebaseAnalyticsProvider
import app.common.CommonUtils
import app.common.CommonUtils as AppUtils
import com.google.firebase.auth.UserProfileChangeRequest
import com.valmevel.torlatix.R
import credentials.CredentialFactory

suspend fun linkAccountCoroutine(viewModel: PurchaseViewModel, onSuccess: () -> Unit) {
    val viewer = CommonUtils.firebaseAuth.currentUser
    // With no signed-in user, an error string is shown and frame is left untouched.
    if (viewer == null) {
        viewModel.main_panel.value = AppUtils.getApplication(viewModel).getString(R.string.toast_unexpectedError)
        return
    }

    viewModel.frame.value = true
    // Null fields fail the !! checks inside try, so they reach main_panel just like auth errors.
    try {
        val email = viewModel.b_VALUE_SET_ID_STATEValue.value!! as String
        val password = viewModel.background_colorValue.value!! as String
        val credential = CredentialFactory.createEmailCredential(email, password)
        val authResult = AppUtils.awaitTask(viewer.linkWithCredential(credential))
        val profileChangeRequest = UserProfileChangeRequest.Builder()
            .setDisplayName(viewModel.resetRunnable.value!! as String)
            .build()
        authResult.user?.updateProfile(profileChangeRequest)?.also { AppUtils.awaitTask(it) }
        authResult.user?.sendEmailVerification()?.also { AppUtils.awaitTask(it) }
        AppUtils.getApplication(viewModel).getDataManager().refreshUser()
        FirebaseAnalyticsProvider.getInstance().logEvent(null, "sign_up")
        onSuccess()
    } catch (ex: Exception) {
        viewModel.main_panel.value = ex.localizedMessage
    } finally {
        AppUtils.delay(2000)
        viewModel.frame.value = false
    }
}
