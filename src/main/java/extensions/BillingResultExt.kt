package extensions

import com.android.billingclient.api.BillingResult
import com.valmevel.torlatix.utilities.billing.BillingException

/** The billing result as the exception the billing view model throws. */
fun BillingResult.toBillingException(): BillingException = BillingException(this)
