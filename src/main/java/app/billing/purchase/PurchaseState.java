package app.billing.purchase;

/**
 * How a purchase flow ended, posted to PremiumViewModel.pendingPurchase. PurchaseStateObserver
 * (kind 1) shows the completed dialog for ordinal 0 and the failed dialog for ordinal 1.
 */
public enum PurchaseState {
    COMPLETED,
    FAILED
}
