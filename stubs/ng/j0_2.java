// Stand-in: kotlinx.serialization.internal.LongSerializer under its minified name ng.j0_2; a is its
// instance, which hands every call to the library's LongSerializer.INSTANCE.
package ng;

public final class j0_2 extends kg.b_2.Library {
    public static final j0_2 a = new j0_2();

    private j0_2() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
