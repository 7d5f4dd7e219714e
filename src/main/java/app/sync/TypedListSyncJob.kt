/*
 * Builds Semester items from the snapshot and, if they differ from the stored list, saves them to
 * cache before publishing.
 */
package app.sync

import app.data.saveCacheSemesters
import app.torlatix.models.Semester
import ea.z_2

class TypedListSyncJob(private val typedListStore: SemestersLiveData,
                       private val snapshot: z_2?) {

    fun sync() {
        val newItems = snapshot?.e()?.map { Semester(it.c(), it.d()) } ?: listOf()

        val oldItems = typedListStore.value

        // Equal lists return early, so neither the cache nor the store is touched.
        if (oldItems == newItems)
            return

        typedListStore.context.saveCacheSemesters(newItems)
        typedListStore.value = newItems
    }
}
