// Stand-in: kotlinx.serialization.internal.StringSerializer under its minified name ng.z0_2; a is its
// instance, which hands every call to the library's StringSerializer.INSTANCE.
package ng;

public final class z0_2 extends kg.b_2.Library {
    public static final z0_2 a = new z0_2();

    private z0_2() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
