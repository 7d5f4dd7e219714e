// Stand-in: kotlinx.serialization.internal.StringSerializer under the alias name serialimpl.StringSerializer;
// INSTANCE hands every call to the library's StringSerializer.INSTANCE.
package serialimpl;

public final class StringSerializer extends kg.b_2.Library {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
