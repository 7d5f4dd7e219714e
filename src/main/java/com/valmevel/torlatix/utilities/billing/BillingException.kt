package com.valmevel.torlatix.utilities.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * A failed Play Billing call, with its billing result. NOT_CONNECTED: the billing client is not
 * ready; ALREADY_PENDING: a billing flow is still waiting for its purchases.
 */
class BillingException(val billingResult: BillingResult) : Exception(billingResult.debugMessage) {
    companion object {
        val NOT_CONNECTED = BillingException(
            BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .setDebugMessage("Google Play is not connected")
                .build()
        )

        val ALREADY_PENDING = BillingException(
            BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                .setDebugMessage("Purchase results are already pending")
                .build()
        )
    }
}
