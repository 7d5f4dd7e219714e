/*
 * Signs in to Firebase with the email and password held in the view model, then refreshes user
 * data, logs a login event and calls onLogin.
 */
package app.auth

import analytics.FirebaseAnalyticsProvider
import app.common.CommonUtils
import app.common.CommonUtils as AppUtils
import credentials.CredentialFactory

suspend fun loginCoroutine(viewModel:SemesterViewModel, onLogin:() -> Unit) {
    viewModel.love_sports_girl.value = true
    // Both view model fields must be non-null Strings, or the !! checks and casts throw.
    CommonUtils.runWithMinimumDelay(2000) {
        val credential = CredentialFactory.createEmailCredential(
            viewModel.frame_option_stringsValue.value!! as String,
            viewModel.frame_pixel_valuesValue.value!! as String
        )
        AppUtils.awaitTask(CommonUtils.firebaseAuth.signInWithCredential(credential))
    }
    AppUtils.getApplication(viewModel).getDataManager().refreshUser()
    FirebaseAnalyticsProvider.getInstance().logEvent(null, "login")
    onLogin()
}
