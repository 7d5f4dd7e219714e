// Stand-in: kotlinx.serialization.internal.BooleanSerializer under the readable alias name that the code
// imports (ng.BooleanSerializer); INSTANCE hands every call to the library's BooleanSerializer.INSTANCE.
package ng;

public final class BooleanSerializer extends kg.b_2.Library {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    private BooleanSerializer() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
