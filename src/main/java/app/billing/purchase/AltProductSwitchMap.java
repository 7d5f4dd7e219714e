package app.billing.purchase;

public abstract class AltProductSwitchMap
{
    // maps each PurchaseStatus ordinal to the case number used for the primary action
    public static final int[] CASES;
    
    static
    {
        // Not in ordinal order. Ordinals 4 and 8 become cases 11 and 12, and the rest shift down
        // to fill 5 to 10; for example, ordinal 9 becomes case 8.
        final int[] cases = new int[PurchaseStatus.values().length];
        cases[0] = 1;
        cases[1] = 2;
        cases[2] = 3;
        cases[3] = 4;
        cases[5] = 5;
        cases[6] = 6;
        cases[7] = 7;
        cases[9] = 8;
        cases[10] = 9;
        cases[11] = 10;
        cases[4] = 11;
        cases[8] = 12;
        CASES = cases;
    }
}
