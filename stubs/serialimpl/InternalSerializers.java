// Stand-in: kotlinx.serialization.internal.PluginHelperInterfacesKt under the alias name
// serialimpl.InternalSerializers; EMPTY_SERIALIZERS = EMPTY_SERIALIZER_ARRAY, the empty array a
// serializer without type parameters returns.
package serialimpl;

public final class InternalSerializers {
    public static final serial.Serializer[] EMPTY_SERIALIZERS = new serial.Serializer[0];

    private InternalSerializers() {
    }
}
