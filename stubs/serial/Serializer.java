// Stand-in: kotlinx.serialization.KSerializer under the alias name serial.Serializer (the widget
// event serializers). Implementers write serialize/deserialize against encoding.Encoder and
// encoding.Decoder; the defaults hand them the library's own encoders and decoders, so an
// implementation is a real serializer for kotlinx.serialization. kg.KSerializer and kg.b_2, the
// code's other names for a serializer, extend this one, so one serializer passes under every name.
package serial;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer<T> extends kotlinx.serialization.KSerializer<T> {
    void serialize(encoding.Encoder encoder, Object value);

    Object deserialize(encoding.Decoder decoder);

    @Override
    descriptors.Descriptor getDescriptor();

    @Override
    default void serialize(Encoder encoder, T value) {
        serialize(new encoding.Encoder(encoder), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    default T deserialize(Decoder decoder) {
        return (T) deserialize(new encoding.Decoder(decoder));
    }
}
