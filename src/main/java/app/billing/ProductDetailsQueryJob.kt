package app.billing

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsQueryJob(
	private val viewModel: BillingViewModel,
	private val params: QueryProductDetailsParams
) {
	suspend fun run(): Any? {
		val client = viewModel.billingClient
		val deferred = CompletableDeferred<Any?>()
		val listener = ProductDetailsResponseListener { result, list -> deferred.complete(ProductDetailsResult(result, list)) }
		// The client passes the listener an empty list on each failure, completing the deferred
		// before the await.
		client.queryProductDetailsAsync(params, listener)
		// Suspends until the listener has delivered the query result
		return deferred.await()
	}
}
