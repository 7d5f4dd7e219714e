package app.billing.purchase;

/**
 * The action an action button of the premium screen offers. PurchaseStateResolver picks one for
 * each button from the purchase status; PurchaseActivity.updateActionButton labels the button by
 * the ordinal and hides it for NONE, and PurchaseClickListener runs it (PurchaseActionSwitchMap),
 * so the order is fixed.
 */
public enum PurchaseAction {
    USE_TERMS,
    OTHER_OPTIONS,
    MANAGE_SUBSCRIPTION,
    FIX_PAYMENT,
    CONTACT_US,
    REGISTER,
    TRY_AGAIN,
    NONE
}
