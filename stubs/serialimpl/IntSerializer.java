// Stand-in: kotlinx.serialization.internal.IntSerializer under the alias name serialimpl.IntSerializer;
// INSTANCE hands every call to the library's IntSerializer.INSTANCE.
package serialimpl;

public final class IntSerializer extends kg.b_2.Library {
    public static final IntSerializer INSTANCE = new IntSerializer();

    private IntSerializer() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
