// Stand-in: kotlinx.serialization.internal.PluginHelperInterfacesKt under its minified name ng.n0_2;
// b = EMPTY_SERIALIZER_ARRAY (a serializer without type parameters returns it).
package ng;

public final class n0_2 {
    public static final kg.b_2[] b = new kg.b_2[0];

    private n0_2() {
    }
}
