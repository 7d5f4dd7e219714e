package extensions

import com.android.billingclient.api.Purchase

/** The purchase's fields as the map the purchase registration function receives. */
fun Purchase.toPurchaseMap(): Map<String, Any?> = mapOf(
    "orderId" to orderId,
    "packageName" to packageName,
    "productIds" to products,
    "purchaseToken" to purchaseToken,
    "purchaseTime" to purchaseTime,
    "purchaseState" to purchaseState,
    "isAutoRenewing" to isAutoRenewing,
    "isAcknowledged" to isAcknowledged,
)
