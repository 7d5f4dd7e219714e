package app.billing

import bg.l0_2
import com.android.billingclient.api.Purchase
import com.google.android.material.datepicker.i_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import u8.b_2

class PurchaseSyncJob(private val purchases: List<Purchase>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Exceptions thrown while starting the handling are caught, so run returns normally.
		try {
			val purchaseList = purchases
			// Runs the purchase handling on the l0_2.b dispatcher; failures are reported, not rethrown
			b_2.G0(l0_2.b) { PurchaseRegistrar(purchaseList, false).register() }
		} catch (e: Exception) {
			i_2.r(e, e)
		}
	}
}
