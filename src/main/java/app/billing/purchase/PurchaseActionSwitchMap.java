package app.billing.purchase;

public abstract class PurchaseActionSwitchMap
{
    // maps each PurchaseAction ordinal to the case number used by PurchaseClickListener
    public static final int[] CASES;
    
    static
    {
        // Needs at least eight PurchaseAction constants. Any extra constants stay 0 and reach the
        // listener's default branch.
        final int[] cases = new int[PurchaseAction.values().length];
        cases[0] = 1;
        cases[1] = 2;
        cases[2] = 3;
        cases[3] = 4;
        cases[4] = 5;
        cases[5] = 6;
        cases[6] = 7;
        cases[7] = 8;
        CASES = cases;
    }
}
