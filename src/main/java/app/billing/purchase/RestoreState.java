package app.billing.purchase;

/**
 * How a restore of purchases ended, posted to PremiumViewModel.pendingError. PurchaseStateObserver
 * (kind 2) tells the user there is nothing to restore for ordinal 0 and asks to confirm replacing
 * the purchase of another account for ordinal 1; the other states show nothing.
 */
public enum RestoreState {
    NO_PURCHASES,
    CONFIRM_OVERWRITE,
    COMPLETED,
    FAILED
}
