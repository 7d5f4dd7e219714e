package account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.torlatix.models.Avatar
import com.google.firebase.auth.FirebaseAuth
import com.valmevel.torlatix.App
import kotlinx.coroutines.launch

/**
 * State of the profile screen: the avatar and display name being edited, the signed-in e-mail,
 * whether a change is running, the last error, and the result of the last finished change.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    /** The user's stored avatar; setting it saves it for the account. */
    @Suppress("UNCHECKED_CAST")
    private val storedAvatar: MutableLiveData<Avatar?>
        get() = getApplication<App>().backupState.value as MutableLiveData<Avatar?>

    @JvmField val avatar = MutableLiveData<Avatar?>(storedAvatar.value)
    @JvmField val displayName = MutableLiveData<String?>(FirebaseAuth.getInstance().currentUser?.displayName)
    @JvmField val email: LiveData<String?> = MutableLiveData(FirebaseAuth.getInstance().currentUser?.email)
    @JvmField val loading = MutableLiveData(false)
    @JvmField val message = MutableLiveData<String?>(null)

    /** The finished change, as ProfileCallback's kind; null while none has finished. */
    @JvmField val status = MutableLiveData<Int?>(null)

    /** True when the avatar or the name differ from what is saved. */
    val isDirty: Boolean
        get() = avatar.value != storedAvatar.value ||
            (displayName.value ?: "") != (FirebaseAuth.getInstance().currentUser?.displayName ?: "")

    /** Saves the avatar, then the display name; onSuccess runs once both are saved. */
    fun save(onSuccess: () -> Unit) {
        if (loading.value == true) return
        status.value = null
        storedAvatar.value = avatar.value
        viewModelScope.launch { UpdateProfileCoroutine(this@ProfileViewModel, onSuccess, null).run() }
    }
}
