/*
 * Supplies an activity's view model store on demand for lazy view model lookup.
 */
package com.valmevel.torlatix

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
