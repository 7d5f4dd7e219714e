package account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** State of the change-password screen: both passwords, whether the change runs, the last error. */
class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val currentPassword = MutableLiveData("")
    @JvmField val newPassword = MutableLiveData("")
    @JvmField val loading = MutableLiveData(false)
    @JvmField val message = MutableLiveData<String?>(null)

    /** Changes the password; onSuccess runs once the new one is set. */
    fun changePassword(onSuccess: () -> Unit) {
        if (loading.value == true) return
        message.value = null
        viewModelScope.launch { ChangePasswordCoroutine(this@ChangePasswordViewModel, onSuccess, null).run() }
    }
}
