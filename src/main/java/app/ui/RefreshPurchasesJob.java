package app.ui;

/**
 * Holds the change payload that CardDiffCallback hands the list for an attendance card whose
 * contents changed, so the card is rebound in place. Only its identity matters.
 */
public final class RefreshPurchasesJob {
    public static final Object ATTENDANCE_CARD_CHANGE = new Object();

    private RefreshPurchasesJob() {}
}
