package app.billing.purchase;

/**
 * What the premium screen shows: the products to buy (all of them, or only the best one), why none
 * can be shown, or the state of the user's purchase. PurchaseStateCombiner picks one; the screen's
 * switch (ProductSwitchMap.CASES) goes by the ordinal, so the order is fixed.
 */
public enum PurchaseStatus {
    PRODUCTS,
    BEST_PRODUCT,
    NO_PRODUCTS,
    NO_CONNECTION,
    LOADING,
    PURCHASE_ACTIVE,
    PURCHASE_ACTIVE_ANONYMOUS,
    PURCHASE_ACTIVE_LEAVING,
    PURCHASE_ACTIVE_UNMANAGED,
    PURCHASE_PAUSED,
    PURCHASE_IN_GRACE,
    PURCHASE_ON_HOLD
}
