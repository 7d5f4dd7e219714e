/*
 * Starts a Play Billing purchase for the plan selected in the view model and reports the outcome
 * through its observable state. run reads the loaded product groups and the selected plan, and
 * returns silently if either is missing or no product group matches the plan. For monthly and
 * yearly plans it also picks an offer token. launchBillingFlowDecorator then builds the billing
 * parameters, logs a click event, launches the flow and registers the returned purchases. It sets
 * pendingPurchase to COMPLETED or FAILED, and loading is cleared on every exit from the try block.
 */
package app.billing.purchase

import analytics.FirebaseAnalyticsProvider
import android.app.Activity
import app.billing.PurchaseRegistrar
import app.torlatix.models.Product
import app.widget.collegeSkus
import app.widget.findMonthlyProduct
import app.widget.findProductGroup
import app.widget.findYearlyProduct
import app.widget.lifetimeSkus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.valmevel.torlatix.utilities.billing.BillingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Orchestrates the Play Billing purchase flow for the selected plan.
 */
internal class PurchaseFlow(
    private val viewModel: PremiumViewModel,
    private val activity: Activity,
) {
    suspend fun run() {
        // Guard: product details must be loaded
        val groups = viewModel.getCurrentSubscription().value ?: return

        // Guard: plan must be selected
        val plan = viewModel.getSelectedPlan() ?: return

        // Monthly and yearly plans resolve to the same product group and differ only by the offer
        // token chosen below. For college and lifetime plans, first() throws on an empty list, and
        // that happens before the try block.
        val subsType = when (plan) {
            Product.MONTHLY -> "app.torlatix"
            Product.YEARLY -> "app.torlatix"
            Product.COLLEGE -> collegeSkus.first()
            Product.LIFETIME -> lifetimeSkus.first()
        }

        // Guard: matching product must exist
        val plansDetails = groups.findProductGroup(subsType) ?: return

        // College and lifetime plans get a null token, so no offer token is set when the
        // parameters are built.
        val offerToken = when (plan) {
            Product.MONTHLY -> groups.findMonthlyProduct()?.offerToken
            Product.YEARLY -> groups.findYearlyProduct()?.offerToken
            Product.COLLEGE -> null
            Product.LIFETIME -> null
        }

        // Every guard above returns without touching loading or pendingPurchase, so the UI gets no
        // signal in those cases.
        launchBillingFlowDecorator(plansDetails, offerToken)
    }

    private suspend fun launchBillingFlowDecorator(
        productDetails: ProductDetails,
        offerId: String?,
    ) {
        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // Only subscriptions are bought through an offer token
        val subscriptionOfferToken = if (productDetails.productType == "subs") offerId else null
        if (subscriptionOfferToken != null) {
            productParamsBuilder.setOfferToken(subscriptionOfferToken)
        }

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParamsBuilder.build()))
            .build()

        FirebaseAnalyticsProvider.getInstance().logEvent(null, "purchase_click")

        try {
            viewModel.loading.value = true

            // The purchases come straight from launchBillingFlow, so a cancel or other billing
            // error surfaces as an exception in the catch block below.
            val results = viewModel.getProductDetails().launchBillingFlow(activity, params)

            // Register the purchases on the IO dispatcher
            withContext(Dispatchers.IO) {
                PurchaseRegistrar(results, false).register()
            }

            delay(1000)
            viewModel.pendingPurchase.value = PurchaseState.COMPLETED

        } catch (e: Exception) {
            // A user cancel returns without setting pendingPurchase, so no completion or failure
            // is shown; the finally block still resets loading.
            when {
                e is BillingException &&
                    e.billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    return
                }

                else -> {
                    e.printStackTrace()
                    q8.b_2.k().b(e)
                    delay(1000)
                    // This failure state is published only after the same one-second pause used on
                    // the success path.
                    viewModel.pendingPurchase.value = PurchaseState.FAILED
                }
            }
        } finally {
            viewModel.loading.value = false
        }
    }
}
