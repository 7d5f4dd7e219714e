// Stand-in: kotlinx.serialization.internal.PluginHelperInterfacesKt under the readable alias name
// that the code imports; EMPTY_SERIALIZER_ARRAY is the empty array a serializer without type
// parameters returns.
package ng;

public final class PluginHelperInterfacesKt {
    public static final kg.KSerializer[] EMPTY_SERIALIZER_ARRAY = new kg.KSerializer[0];

    private PluginHelperInterfacesKt() {
    }
}
