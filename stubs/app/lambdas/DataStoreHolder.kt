// Stand-in for the DataStore library's single-process store as its file lambda reads it
// (SingleProcessDataStore): the function that produces the store's file, and the set of absolute
// paths that have an active store (activeFiles) with the lock that guards it.
package app.lambdas

import java.io.File

class DataStoreHolder(val store: () -> File) {
    /* The store's state as its readers see it; a failed update collector leaves its Final state (androidx.datastore.core.Final) here. */
    @JvmField
    val downstream = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        val ACTIVE: MutableSet<String> = HashSet()
    }
}
