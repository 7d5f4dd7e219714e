package app.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.valmevel.torlatix.App
import com.valmevel.torlatix.utilities.billing.BillingException
import extensions.toBillingException
import helpers.isOk
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.LiveDataCombineKt.combineWithDelay
import app.sync.NetworkStateLiveData

class BillingViewModel(
  context: App,
  networkAvailable: NetworkStateLiveData
) : MediatorLiveData<Any?>(null) {
  /* Completed with the purchases of the running billing flow. */
  @JvmField var pendingResult: CompletableDeferred<List<Purchase>>? = null

  private val context: Context = context

  /* The BillingClient instance. */
  val billingClient: BillingClient by lazy {
    // Lazy so that purchasesUpdatedListener, declared below, is already initialized when the
    // builder reads it.
    BillingClient.newBuilder(context)
      .setListener(purchasesUpdatedListener)
      .enablePendingPurchases()
      .build()
  }

  @JvmField val isConnected = MutableLiveData(false)

  val isBusy = MutableLiveData(false)

  private val requests = DelayedIntLiveData()

  /* Requests combined with the network state, delayed by one second. */
  private val throttledRequests = combineWithDelay(requests, networkAvailable, 1000L)

  /* Listener for Billing Client setup. */
  @JvmField val connectionListener = PurchaseAction(this)

  /* Receive updated purchases. */
  private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
    val result = pendingResult ?: return@PurchasesUpdatedListener
    // Cleared before completing so that a caller resuming from await can start another flow
    // without hitting ALREADY_PENDING. Updates that arrive with no pending result are dropped.
    pendingResult = null
    if (billingResult.isOk()) {
      // A null purchase list completes as an empty list.
      result.complete(purchases.orEmpty())
    } else {
      result.completeExceptionally(billingResult.toBillingException())
    }
  }

  override fun onActive() {
    super.onActive()
    // Each emission of the throttled requests starts a connection, and the source is observed only
    // while active.
    addSource(throttledRequests) { billingClient.startConnection(connectionListener) }
  }

  /* Stops observing the requests and posts ABORT. */
  override fun onInactive() {
    removeSource(throttledRequests)
    // Set after removing the source, so this value does not start a connection.
    requests.value = AddItemViewHolder.ABORT
    super.onInactive()
  }

  /**
   * Launch the billing flow and wait for its purchases.
   *
   * @throws BillingException.NOT_CONNECTED If the Google Play is not connected
   * @throws BillingException.ALREADY_PENDING If purchase results are already pending.
   */
  suspend fun launchBillingFlow(
    activity: Activity,
    params: BillingFlowParams
  ): List<Purchase> {
    // Calls need a non-null value and a ready client.
    if (value == null || !billingClient.isReady) {
      throw BillingException.NOT_CONNECTED
    }
    if (pendingResult != null) {
      throw BillingException.ALREADY_PENDING
    }

    // Set before launching, because the listener ignores updates while no result is pending.
    pendingResult = CompletableDeferred()

    billingClient.launchBillingFlow(activity, params)

    return pendingResult!!.await()
  }

  /**
   * Queries the active subscriptions, then the active in-app purchases, and returns both.
   */
  suspend fun queryAllPurchases(): List<Purchase> {
    val subscriptions = queryPurchases(
      QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    )
    val inAppPurchases = queryPurchases(
      QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    )
    // Queried one after the other, so a failure in either throws and neither list is returned.
    // Subscriptions come first in the result.
    return subscriptions + inAppPurchases
  }

  /**
   * Query for active purchases based on the provided params.
   *
   * @throws BillingException.NOT_CONNECTED If the Google Play is not connected
   */
  suspend fun queryPurchases(params: QueryPurchasesParams): List<Purchase> {
    if (value == null || !billingClient.isReady) {
      throw BillingException.NOT_CONNECTED
    }
    val result = withContext(Dispatchers.IO) { billingClient.queryPurchasesAsync(params) }
    if (!result.billingResult.isOk()) {
      throw result.billingResult.toBillingException()
    }
    return result.purchasesList
  }

  /**
   * Queries the product details for the provided params.
   *
   * @throws BillingException.NOT_CONNECTED If the Google Play is not connected
   */
  suspend fun querySkuDetails(params: QueryProductDetailsParams): List<ProductDetails> {
    if (value == null || !billingClient.isReady) {
      throw BillingException.NOT_CONNECTED
    }
    val result = withContext(Dispatchers.IO) { billingClient.queryProductDetails(params) }
    val productDetailsList = result.productDetailsList
    // An OK result with a null list still throws.
    if (result.billingResult.isOk() && productDetailsList != null) {
      return productDetailsList
    }
    throw result.billingResult.toBillingException()
  }

}
