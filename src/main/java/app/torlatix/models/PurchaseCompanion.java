/*
 * Returns kg.b_2.of applied to PurchaseSerializer.INSTANCE.
 */
package app.torlatix.models;

public final class PurchaseCompanion {
    public final kg.b_2 serializer() {
        return kg.b_2.of(PurchaseSerializer.INSTANCE);
    }
}
