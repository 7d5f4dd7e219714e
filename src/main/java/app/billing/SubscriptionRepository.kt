package app.billing

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.widget.collegeSkus
import app.widget.lifetimeSkus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The products on offer: the details of the app's subscription and one-time products, queried
 * through [billing] whenever its client becomes ready and whenever [loadCount] asks for a new load
 * (RestorePurchasesJob runs the same query for the screens). The list stays empty until a query succeeds; a failed
 * query is tried again after a delay.
 */
class SubscriptionRepository(
  @JvmField val billing: BillingViewModel
) : MediatorLiveData<List<ProductDetails>>(emptyList()) {

  /* Whether a query has succeeded. */
  @JvmField
  val productsLoaded = MutableLiveData(false)

  /* Whether the last query returned the details of every product asked for. */
  @JvmField
  val hasAllDetails = MutableLiveData(false)

  /* Load requests; a raised count loads again. */
  @JvmField
  val loadCount = DelayedIntLiveData()

  init {
    addSource(billing) { client ->
      if ((client as? BillingClient)?.isReady == true) launchLoad()
    }
    addSource(loadCount) { count ->
      // The first value (0) and ABORT ask for nothing; a raised count loads with a ready client
      // or starts a connection first.
      if (count == null || count <= 0) return@addSource
      if (billing.value != null && billing.billingClient.isReady) {
        launchLoad()
      } else if (billing.isConnected.value != true) {
        billing.billingClient.startConnection(PurchaseAction(billing))
      }
    }
  }

  private fun launchLoad() {
    CoroutineScope(Dispatchers.Main).launch { load() }
  }

  /* The product details, empty until loaded. */
  fun e(): List<ProductDetails>? = value

  /**
   * Queries the subscription, then the one-time products, and publishes their details. On a
   * failure the list is kept and a new load is scheduled.
   */
  suspend fun load() {
    try {
      val subscriptions = billing.querySkuDetails(params(BillingClient.ProductType.SUBS, listOf(SUBSCRIPTION_ID)))
      val inAppIds = (lifetimeSkus.toList() + collegeSkus.toList()).distinct()
      val inApp = billing.querySkuDetails(params(BillingClient.ProductType.INAPP, inAppIds))
      val details = subscriptions + inApp
      value = details
      productsLoaded.value = true
      hasAllDetails.value = details.map { it.productId }.containsAll(inAppIds + SUBSCRIPTION_ID)
    } catch (e: Exception) {
      hasAllDetails.value = false
      loadCount.schedule(RETRY_DELAY)
    }
  }

  private fun params(type: String, ids: List<String>): QueryProductDetailsParams =
    QueryProductDetailsParams.newBuilder()
      .setProductList(ids.map {
        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
      })
      .build()

  companion object {
    /* The subscription product; its monthly and yearly plans differ by offer (PurchaseFlow). */
    const val SUBSCRIPTION_ID = "app.torlatix"

    /* Delay before a failed query is tried again. */
    const val RETRY_DELAY = 30_000L
  }
}
