/*
 * Builds a Semester from the first snapshot entry and, when it differs from the stored one, caches
 * and publishes it.
 */
package app.sync

import app.data.saveCurrentSemester
import app.torlatix.models.Semester
import ea.z_2

class SingleSyncJob(private val snapshot: z_2?,
                    private val itemStore: CurrentSemesterLiveData) {

    fun sync()
    {
        // A null snapshot or no entries gives null, which is still saved and published if a
        // semester was stored.
        val newItem =
            snapshot?.e()?.firstOrNull()?.let { Semester(it.c(), it.d()) }

        val oldItem = itemStore.value

        if (oldItem == newItem)
            return

        itemStore.context.saveCurrentSemester(newItem)
        itemStore.value = newItem
    }
}
