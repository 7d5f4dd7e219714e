/*
 * Builds a lookup table from each PurchaseStatus ordinal to a one-based case number, where each
 * ordinal from 0 to 11 maps to itself plus one.
 */
package app.billing.purchase;

public abstract class ProductSwitchMap
{
    // maps each PurchaseStatus ordinal to a case number
    public static final int[] CASES;
    
    static
    {
        final int[] cases = new int[PurchaseStatus.values().length];
        cases[0] = 1;
        cases[1] = 2;
        cases[2] = 3;
        cases[3] = 4;
        cases[4] = 5;
        cases[5] = 6;
        cases[6] = 7;
        cases[7] = 8;
        cases[8] = 9;
        cases[9] = 10;
        cases[10] = 11;
        cases[11] = 12;
        CASES = cases;
    }
}
