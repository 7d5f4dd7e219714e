package app.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * State of the create-account screen (RegisterActivity), which turns the anonymous account into
 * an e-mail account. The field names are the ones linkAccountCoroutine reads: frame is true while
 * the account is created, main_panel holds the last error, b_VALUE_SET_ID_STATEValue the e-mail,
 * background_colorValue the password and resetRunnable the display name.
 */
class PurchaseViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val frame = MutableLiveData(false)
    @JvmField val main_panel = MutableLiveData<String?>(null)
    @JvmField val b_VALUE_SET_ID_STATEValue = MutableLiveData("")
    @JvmField val background_colorValue = MutableLiveData("")
    @JvmField val resetRunnable = MutableLiveData("")

    /**
     * Links the entered e-mail and password to the current account and runs onSuccess once the
     * profile is set and the verification mail is sent. Errors are posted to main_panel by
     * linkAccountCoroutine itself.
     */
    fun register(onSuccess: Function0<*>) {
        if (frame.value == true) return
        main_panel.value = null
        viewModelScope.launch {
            linkAccountCoroutine(this@PurchaseViewModel) { onSuccess.invoke() }
        }
    }
}
