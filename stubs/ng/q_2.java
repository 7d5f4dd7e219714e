// Stand-in: kotlinx.serialization.internal.DoubleSerializer under its minified name ng.q_2; a is its
// instance, which hands every call to the library's DoubleSerializer.INSTANCE.
package ng;

public final class q_2 extends kg.b_2.Library {
    public static final q_2 a = new q_2();

    private q_2() {
        super(kotlinx.serialization.internal.DoubleSerializer.INSTANCE);
    }
}
