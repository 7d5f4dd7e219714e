// Stand-in: kotlinx.serialization.internal.LongSerializer under the readable alias name that the code
// imports (ng.LongSerializer); INSTANCE hands every call to the library's LongSerializer.INSTANCE.
package ng;

public final class LongSerializer extends kg.b_2.Library {
    public static final LongSerializer INSTANCE = new LongSerializer();

    private LongSerializer() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
