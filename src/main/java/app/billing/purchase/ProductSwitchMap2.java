/*
 * A lookup table that maps a PurchaseStatus position to a case number from 1 to 12, for switch
 * statements over that enum. Each of the twelve slots is written in its own try block that catches
 * NoSuchFieldError, so a failing slot stays 0 without stopping class initialisation.
 */
package app.billing.purchase;

public abstract class ProductSwitchMap2 {
    public static final int[] $SwitchMap$od$PurchaseStatus;

    static {
        // The array is sized to the enum's constant count. Any slot that is never assigned stays
        // 0, which matches no case.
        int[] map = new int[PurchaseStatus.values().length];
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            // Slots are set by fixed position. Here a status at position 6 dispatches to case 3.
            map[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[7] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[10] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[3] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[4] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseStatus purchaseStatus = PurchaseStatus.PRODUCTS;
            map[8] = 12;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every slot has been attempted.
        $SwitchMap$od$PurchaseStatus = map;
    }
}
