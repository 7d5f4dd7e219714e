// Stand-in: kotlinx.serialization.internal.BooleanSerializer under its minified name ng.f_2; a is its
// instance, which hands every call to the library's BooleanSerializer.INSTANCE.
package ng;

public final class f_2 extends kg.b_2.Library {
    public static final f_2 a = new f_2();

    private f_2() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
