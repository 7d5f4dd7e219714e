package helpers

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** Whether the billing call succeeded. */
fun BillingResult.isOk(): Boolean = responseCode == BillingClient.BillingResponseCode.OK
