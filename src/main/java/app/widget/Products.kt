@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.widget

import android.content.Context
import app.torlatix.models.Product
import app.util.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.valmevel.torlatix.R
import com.valmevel.torlatix.utilities.billing.BillingException
import java.io.File
import java.time.Period

/* The one-time products of the lifetime plan. */
val lifetimeSkus = arrayOf("app_lifetime")

/* The one-time products of the college plan. */
val collegeSkus = arrayOf("app_college")

/* The details of the product with this id, or null. */
fun Collection<ProductDetails>.findProductGroup(productId: String): ProductDetails? =
  firstOrNull { it.productId == productId }

/* The subscription offer whose paid phase renews every month, or null. */
fun Collection<ProductDetails>.findMonthlyProduct(): ProductDetails.SubscriptionOfferDetails? =
  findOffer("P1M")

/* The subscription offer whose paid phase renews every year, or null. */
fun Collection<ProductDetails>.findYearlyProduct(): ProductDetails.SubscriptionOfferDetails? =
  findOffer("P1Y")

/* The one-time product of the lifetime plan, or null. */
fun Collection<ProductDetails>.findLifetimeProduct(): ProductDetails? =
  firstOrNull { it.productId in lifetimeSkus }

private fun Collection<ProductDetails>.findOffer(billingPeriod: String): ProductDetails.SubscriptionOfferDetails? =
  filter { it.productType == BillingClient.ProductType.SUBS }
    .flatMap { it.subscriptionOfferDetails.orEmpty() }
    // An offer with a free trial comes before the bare base plan of the same period.
    .filter { getLastPaidPhase(it)?.billingPeriod == billingPeriod }
    .maxByOrNull { offer -> offer.pricingPhases.pricingPhaseList.count { it.priceAmountMicros == 0L } }

/* The phase the subscription renews with: the last one that costs something. */
fun getLastPaidPhase(offer: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase? =
  offer.pricingPhases.pricingPhaseList.lastOrNull { it.priceAmountMicros > 0L }

/* Monthly and yearly plans renew; lifetime and college are bought once. */
fun isRecurring(product: Product?): Boolean = product == Product.MONTHLY || product == Product.YEARLY

private fun offerOf(product: Product?, details: List<ProductDetails>?): ProductDetails.SubscriptionOfferDetails? =
  when (product) {
    Product.MONTHLY -> details?.findMonthlyProduct()
    Product.YEARLY -> details?.findYearlyProduct()
    else -> null
  }

private fun oneTimeProductOf(product: Product?, details: List<ProductDetails>?): ProductDetails? =
  when (product) {
    Product.LIFETIME -> details?.findLifetimeProduct()
    Product.COLLEGE -> details?.firstOrNull { it.productId in collegeSkus }
    else -> null
  }

/* The days of free trial the plan's offer starts with; 0 without a trial or without details. */
fun getPriceForPlan(product: Product?, details: List<ProductDetails>?): Int {
  val trial = offerOf(product, details)?.pricingPhases?.pricingPhaseList
    ?.firstOrNull { it.priceAmountMicros == 0L } ?: return 0
  val period = Period.parse(trial.billingPeriod)
  return (period.toTotalMonths() * 30 + period.days).toInt() * trial.billingCycleCount.coerceAtLeast(1)
}

/* The price the plan is bought for once, formatted; empty without details. */
fun getPlanPrice(product: Product?, details: List<ProductDetails>?): String =
  oneTimeProductOf(product, details)?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""

/* The plan's price with its period ("4,99 € per month"), or the one-time price. */
fun getPeriodLabel(product: Product, context: Context, details: List<ProductDetails>?): String {
  val phase = offerOf(product, details)?.let { getLastPaidPhase(it) } ?: return getPlanPrice(product, details)
  return when (product) {
    Product.YEARLY -> context.getString(R.string.text_pricePerYear, phase.formattedPrice)
    else -> context.getString(R.string.text_pricePerMonth, phase.formattedPrice)
  }
}

/* Where the downloaded picture of the plan is kept (SkuImagePreloader); it may not exist. */
fun getPlanImageFile(product: Product, context: Context): File = AppUtils.getAttachmentFile(
  context,
  when (product) {
    Product.MONTHLY -> "app_month"
    Product.YEARLY -> "app_year"
    Product.LIFETIME -> "app_lifetime"
    Product.COLLEGE -> "app_college"
  },
  "skus"
)

/* The failed billing result as the exception the billing calls throw. */
fun toException(billingResult: BillingResult): BillingException = BillingException(billingResult)
