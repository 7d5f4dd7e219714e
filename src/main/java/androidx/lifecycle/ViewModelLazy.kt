/*
 * Resolves a view model on the first read of value from freshly produced store, factory and
 * extras, then caches that instance so later reads skip all three producers.
 */
package androidx.lifecycle

import support.ViewModelResolver
import viewmodel.ViewModelExtras
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel> (
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> ViewModelExtras
) : Lazy<VM> {
    private var cachedViewModel: ViewModel? = null
    override val value: VM
        get() {
            // The producers run only while nothing is cached, with the factory produced before the
            // store.
            var cached = cachedViewModel
            return if (cached == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelResolver(store, factory, extrasProducer()).get(viewModelClass.java).also {
                    cachedViewModel = it
                }
            } else {
                cached as VM
            }
        }

    override fun isInitialized(): Boolean = cachedViewModel != null
}
