package app.billing

import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

class PurchaseQueryJob(
	private val viewModel: BillingViewModel,
	private val params: QueryPurchasesParams
) {
	suspend fun run(): Any? {
		val client = viewModel.billingClient
		val deferred = CompletableDeferred<Any?>()
		val listener = PurchasesResponseListener { result, list -> deferred.complete(PurchasesResult(result, list)) }
		// The client passes the listener an empty list on each failure, completing the deferred before
		// the await.
		client.queryPurchasesAsync(params, listener)
		// Suspends until the listener has delivered the query result
		return deferred.await()
	}
}
