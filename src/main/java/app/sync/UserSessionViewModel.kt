/*
 * Holds the current Firebase user as LiveData and keeps it in step with Firebase Auth through an
 * auth-state listener that calls refreshUser. The uid is also cached in shared preferences so
 * userId has a value before Auth reports one. A network observer requests an anonymous sign-in
 * through AnonymousSignInJob, which shares this object's pending flag, mutex and loading state.
 */
package app.sync

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valmevel.torlatix.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.data.LiveDataCombineKt.combine1
import app.data.getAppSharedPreferences

class UserSessionViewModel(
    @JvmField val context: App,
    networkAvailable: NetworkStateLiveData
) : MutableLiveData<FirebaseUser?>(FirebaseAuth.getInstance().currentUser) {
    init {
        val firebaseAuth = FirebaseAuth.getInstance()
        // Every auth-state change, including sign-out, republishes the user and uid through
        // refreshUser.
        firebaseAuth.addAuthStateListener {
            refreshUser()
        }
        // Observed with the process lifecycle, so it lasts for the app's lifetime; each true
        // report starts another attempt, which the job ends early if a user already exists.
        networkAvailable.observe(ProcessLifecycleOwner.get()) {
            if (it == true) signInAnonymously()
        }
    }

    /**
     * AnonymousSignInJob does nothing while this is false.
     */
    var signInPending = false

    /**
     * Uses the uid that refreshUser cached when Auth has no current user at construction.
     */
    @JvmField val userId: MutableLiveData<String?> = MutableLiveData(
        FirebaseAuth.getInstance().currentUser?.uid
            ?: context.getAppSharedPreferences().getString("__cache_current_user_uid", null)
    )

    val isSignedIn = combine1(this) { it != null }
    val isAnonymous = combine1(this) { (it as FirebaseUser?)?.isAnonymous == true }
    val email = combine1(this) { (it as FirebaseUser?)?.email }

    val loading = MutableLiveData(false)

    /**
     * Shared with AnonymousSignInJob so overlapping sign-in attempts run one at a time.
     */
    val mutex = Mutex()

    /**
     * Refresh the cached user id, the reported user id and the current user
     */
    fun refreshUser() {
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser?.uid
        // Putting null removes the key, so after sign-out the userId fallback is empty too.
        context.getAppSharedPreferences().edit { putString("__cache_current_user_uid", user) }
        // Crashlytics takes a non-null id, so signed out is recorded as an empty string.
        FirebaseCrashlytics.getInstance().setUserId(user ?: "")
        FirebaseAnalytics.getInstance(context).setUserId(user)
        // The check avoids notifying userId observers when the uid has not changed.
        if (userId.value != user) userId.value = user
        value = auth.currentUser
    }

    /**
     * Sign in anonymously
     */
    fun signInAnonymously() {
        // Each call launches its own coroutine on the main thread; the job's mutex keeps them from
        // overlapping. A request marks the sign-in pending, which the job checks.
        signInPending = true
        CoroutineScope(Dispatchers.Main).launch { AnonymousSignInJob(this@UserSessionViewModel).run() }
    }
}
