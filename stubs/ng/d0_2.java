// Stand-in: kotlinx.serialization.internal.IntSerializer under its minified name ng.d0_2; a is its
// instance, which hands every call to the library's IntSerializer.INSTANCE.
package ng;

public final class d0_2 extends kg.b_2.Library {
    public static final d0_2 a = new d0_2();

    private d0_2() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
