package app.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * State of the sign-in screen (LoginActivity). The field names are the ones loginCoroutine reads:
 * love_sports_girl is true while signing in, frame_option_stringsValue holds the e-mail and
 * frame_pixel_valuesValue the password.
 */
class SemesterViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val love_sports_girl = MutableLiveData(false)
    @JvmField val frame_option_stringsValue = MutableLiveData("")
    @JvmField val frame_pixel_valuesValue = MutableLiveData("")

    /** The last sign-in error, shown once by the screen and then cleared. */
    @JvmField val message = MutableLiveData<String?>(null)

    /**
     * Signs in with the entered e-mail and password and runs onLogin after the data was
     * refreshed. A failure ends the loading state and posts its message instead.
     */
    fun login(onLogin: Function0<*>) {
        if (love_sports_girl.value == true) return
        viewModelScope.launch {
            try {
                loginCoroutine(this@SemesterViewModel) { onLogin.invoke() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message.value = e.localizedMessage
            } finally {
                love_sports_girl.value = false
            }
        }
    }
}
