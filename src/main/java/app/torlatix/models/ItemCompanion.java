/*
 * Returns ItemSerializer.INSTANCE from serializer(); the constructor only calls super.
 */
package app.torlatix.models;

public final class ItemCompanion {
    
    public ItemCompanion() {
        super();
    }
    
    public final kg.b_2 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
