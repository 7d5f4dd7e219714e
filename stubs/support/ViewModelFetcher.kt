// Stand-in for the lifecycle library's ViewModelProvider call that fetches a view model by key from
// an owner's store, creating it with the factory the first time.
package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFetcher(private val owner: ViewModelStoreOwner, private val factory: ViewModelProvider.Factory) {
    fun <T : ViewModel> fetch(modelClass: Class<T>, key: String): T = ViewModelProvider(owner, factory)[key, modelClass]
}
