// Stand-in: kotlinx.serialization.internal.StringSerializer under the readable alias name that the code
// imports (ng.StringSerializer); INSTANCE hands every call to the library's StringSerializer.INSTANCE.
package ng;

public final class StringSerializer extends kg.b_2.Library {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
