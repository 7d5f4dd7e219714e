/*
 * Restores earlier purchases: it queries every purchase, registers them, and reports NO_PURCHASES,
 * COMPLETED, CONFIRM_OVERWRITE or FAILED through pendingError. loading guards against overlapping
 * runs and is reset in finally.
 */
package app.billing.purchase

import app.billing.PurchaseRegistrar
import app.util.orFalse
import com.google.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Orchestrates the restore purchases flow.
 */
internal class RestorePurchasesFlow(
    private val viewModel: PremiumViewModel,
    private val replaceExisting: Boolean,
) {
    suspend fun run() {
        // A null loading value counts as false, so a run starts when loading was never set.
        if ((viewModel.loading.value as Boolean?).orFalse()) return

        try {
            viewModel.loading.value = true

            val purchases = viewModel.getProductDetails().queryAllPurchases()

            if (purchases.isEmpty()) {
                delay(1000)
                viewModel.pendingError.value = RestoreState.NO_PURCHASES
                // Returning here still runs finally, which clears loading.
                return
            }

            // Register the purchases on the IO dispatcher
            withContext(Dispatchers.IO) {
                PurchaseRegistrar(purchases, replaceExisting).register()
            }

            viewModel.pendingError.value = RestoreState.COMPLETED

        } catch (e: Exception) {
            // An ALREADY_EXISTS error from the functions call becomes CONFIRM_OVERWRITE instead of
            // FAILED, and it is not logged.
            if (e is FirebaseFunctionsException && e.code == FirebaseFunctionsException.Code.ALREADY_EXISTS) {
                viewModel.pendingError.value = RestoreState.CONFIRM_OVERWRITE
                return
            }
            e.printStackTrace()
            q8.b_2.k().b(e)
            viewModel.pendingError.value = RestoreState.FAILED
        } finally {
            viewModel.loading.value = false
        }
    }
}
