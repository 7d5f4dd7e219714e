/*
 * Syncs purchases only when billing is connected, a user id exists and the user is logged in. A
 * throttle keeps the sync from running too often; its last run time is stored in shared
 * preferences. When a sync runs, it queries all purchases and registers them on the IO dispatcher.
 * Any exception is caught inside the job.
 */
package app.ui

import app.billing.PurchaseRegistrar
import app.data.getActivePurchase
import app.data.getAppSharedPreferences
import app.ext.Extensions
import util.AppUtils
import com.google.android.material.datepicker.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseSyncJob(
    @JvmField val repository: AppStateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val existing = AppUtils.getApplication(this.repository).purchaseStore
        // Each guard that fails returns without touching the stored timestamp, so the next call
        // checks again.
        if (!AppUtils.isTrue(existing.isConnected.value)) {
            return
        }
        if (this.repository.repository.userId == null) {
            return
        }
        val loggedIn = AppUtils.getApplication(this.repository).loggedIn.value
        if (loggedIn != true) {
            return
        }
        val application = AppUtils.getApplication(this.repository)
        val purchase = application.getActivePurchase()
        // An unhandled purchase skips the throttle entirely. Otherwise the wait is 30 minutes when
        // a purchase exists but is not available, and 12 hours in every other case. For example, a
        // sync 20 minutes ago with an unavailable purchase gives 1,200,000 ≤ 1,800,000, so the job
        // returns.
        if (!Extensions.isUnhandled(purchase)) {
            val intervalMs = if (purchase != null && !Extensions.isAvailable(purchase)) {
                1800000L
            } else {
                43200000L
            }
            // A missing key reads as 0, so elapsed equals the current epoch time, which exceeds
            // both intervals.
            val lastCheckMs = application.getAppSharedPreferences().getLong("__last_purchase_sync", 0L)
            val elapsed = System.currentTimeMillis() - lastCheckMs
            if (elapsed <= intervalMs) {
                return
            }
        }
        val syncApplication = AppUtils.getApplication(this.repository)
        val nowMillis = System.currentTimeMillis()
        // The timestamp is written before querying, so a failed query still counts as a sync for
        // throttling.
        syncApplication.getAppSharedPreferences().edit().putLong("__last_purchase_sync", nowMillis).apply()
        try {
            val purchaseStore = AppUtils.getApplication(this.repository).purchaseStore
            val activePurchases = purchaseStore.queryAllPurchases()
            // The query runs in the caller's context; only the registration switches to the IO
            // dispatcher.
            withContext(Dispatchers.IO) { PurchaseRegistrar(activePurchases, false).register() }
        } catch (error: Exception) {
            i_2.r(error, error)
        }
    }
}
