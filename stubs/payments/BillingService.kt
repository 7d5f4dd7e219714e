// Stand-in for Play Billing's BillingClient.Builder.build() as its lambda reads it: Setup is what the
// builder was given (the context and the purchases-updated listener), and BillingService builds the
// library's client from them. No store runs here, so the client never connects: billing answers unpaid.
package payments

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingService(context: Context, listener: PurchasesUpdatedListener) {
    @Suppress("DEPRECATION")
    val client: BillingClient = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()

    class Setup(val context: Context?, val connectionCallback: PurchasesUpdatedListener?)
}
