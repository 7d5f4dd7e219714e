package app.billing

import com.android.billingclient.api.Purchase
import com.google.firebase.functions.FirebaseFunctions
import extensions.toPurchaseMap
import kotlinx.coroutines.tasks.await

class PurchaseRegistrar(
  private val purchases: List<Purchase>,
  private val isTransfer: Boolean
) {
  /* Calls the function for every purchase and throws the last failure once all were tried. */
  suspend fun register() {
    // Only the last failure is kept, and every purchase is still tried. An empty list makes no
    // calls and returns normally.
    var error: Exception? = null
    for (item in purchases) {
      try {
        FirebaseFunctions.getInstance()
          .getHttpsCallable(if (isTransfer) "transferPurchase" else "registerPurchase")
          .call(item.toPurchaseMap())
          .await()
      } catch (e: Exception) {
        error = e
      }
    }

    error?.let { throw it }
  }
}
