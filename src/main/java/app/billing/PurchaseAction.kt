package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import helpers.isOk

/**
 * Listener for Billing Client setup: a ready client becomes the view model's value, and a failed
 * setup or a lost connection clears it (everything then reads as not connected). The next request
 * or network change starts a new connection.
 */
class PurchaseAction(private val viewModel: BillingViewModel) : BillingClientStateListener {

  override fun onBillingSetupFinished(billingResult: BillingResult) {
    val ready = billingResult.isOk()
    viewModel.isConnected.postValue(ready)
    viewModel.postValue(if (ready) viewModel.billingClient else null)
  }

  override fun onBillingServiceDisconnected() {
    viewModel.isConnected.postValue(false)
    viewModel.postValue(null)
  }
}
