package app.sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

internal class AnonymousSignInJob(private val viewModel: UserSessionViewModel) {
    /**
     * Run the job if the sign in is pending.
     *
     * The job will sign in the user anonymously when no user is signed in
     * and report its progress through the loading state.
     */
    suspend fun run() {
        if (viewModel.signInPending) {
            // The mutex serialises runs, so a second trigger waits and then re-checks the current
            // user instead of signing in again.
            viewModel.mutex.withLock {
                val auth = FirebaseAuth.getInstance()
                val user = auth.currentUser?.uid
                // An existing user ends the job without touching the loading state.
                if (!user.isNullOrBlank()) return
                viewModel.loading.value = true
                try {
                    val result = auth.signInAnonymously().await()
                    val user = result.user?.uid
                    if (user.isNullOrBlank()) throw Exception("Unable to sign in anonymously")
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                } finally {
                    // Cleared on success and failure alike, so loading never stays set.
                    viewModel.loading.value = false
                }
            }
        }
    }
}
