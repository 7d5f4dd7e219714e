package app.billing

import bg.l0_2
import com.android.billingclient.api.Purchase
import com.google.android.material.datepicker.i_2
import kotlinx.coroutines.CoroutineScope
import u8.b_2

class PurchaseSyncJob(private val purchases: List<Purchase>) {
	suspend fun run(scope: CoroutineScope) {
		// Exceptions thrown while starting the handling are caught, so run returns normally.
		try {
			val purchaseList = purchases
			// Runs the purchase handling on the l0_2.b dispatcher; failures are reported, not rethrown
			b_2.G0(l0_2.b, SemesterViewModel(purchaseList, false));
		} catch (e: Exception) {
			i_2.r(e, e)
		}
	}
}
