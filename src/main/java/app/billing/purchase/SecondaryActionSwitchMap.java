package app.billing.purchase;

public abstract class SecondaryActionSwitchMap
{
    // maps each PurchaseStatus ordinal to the case number used for the secondary action
    public static final int[] CASES;

    static
    {
        // Cases 1 and 2 (the product lists) offer the other options, 3 (an anonymous purchase)
        // offers an account, 4 to 9 (no products, leaving, unmanaged, paused, grace, on hold)
        // offer contact, and 10 to 12 (no connection, loading, active) offer nothing.
        final int[] cases = new int[PurchaseStatus.values().length];
        cases[PurchaseStatus.PRODUCTS.ordinal()] = 1;
        cases[PurchaseStatus.BEST_PRODUCT.ordinal()] = 2;
        cases[PurchaseStatus.PURCHASE_ACTIVE_ANONYMOUS.ordinal()] = 3;
        cases[PurchaseStatus.NO_PRODUCTS.ordinal()] = 4;
        cases[PurchaseStatus.PURCHASE_ACTIVE_LEAVING.ordinal()] = 5;
        cases[PurchaseStatus.PURCHASE_ACTIVE_UNMANAGED.ordinal()] = 6;
        cases[PurchaseStatus.PURCHASE_PAUSED.ordinal()] = 7;
        cases[PurchaseStatus.PURCHASE_IN_GRACE.ordinal()] = 8;
        cases[PurchaseStatus.PURCHASE_ON_HOLD.ordinal()] = 9;
        cases[PurchaseStatus.NO_CONNECTION.ordinal()] = 10;
        cases[PurchaseStatus.LOADING.ordinal()] = 11;
        cases[PurchaseStatus.PURCHASE_ACTIVE.ordinal()] = 12;
        CASES = cases;
    }
}
