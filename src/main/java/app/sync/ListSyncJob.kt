/*
 * Builds Purchase2 items from the snapshot and, when they differ from the stored list, caches and
 * then publishes them.
 */
package app.sync

import app.data.saveCachePurchases
import models.Purchase2
import ea.z_2

class ListSyncJob(private val listStore: ActivePurchasesLiveData,
                  private val snapshot: z_2?) {

    fun sync() {
        // A null snapshot yields an empty list, which still replaces a non-empty stored list.
        val newItems = snapshot?.e()?.map {
            Purchase2(it.c(), it.d())
        } ?: listOf()

        val oldItems = listStore.value

        if (oldItems == newItems)
            return

        listStore.context.saveCachePurchases(newItems)
        listStore.value = newItems
    }
}
