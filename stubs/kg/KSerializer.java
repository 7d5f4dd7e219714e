// Stand-in: kotlinx.serialization.KSerializer under the readable alias name that the code imports
// (kg.KSerializer). Implementers write serialize/deserialize against the mg.Encoder/mg.Decoder
// faces; the defaults hand the library's own encoders and decoders (or the serial.Serializer
// faces) to them, so an implementation is a real serializer for kotlinx.serialization.
package kg;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface KSerializer<T> extends serial.Serializer<T> {
    void serialize(mg.Encoder encoder, Object value);

    Object deserialize(mg.Decoder decoder);

    @Override
    lg.SerialDescriptor getDescriptor();

    @Override
    default void serialize(Encoder encoder, T value) {
        serialize(new mg.d_2(encoder), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    default T deserialize(Decoder decoder) {
        return (T) deserialize(new mg.c_2(decoder));
    }

    @Override
    default void serialize(encoding.Encoder encoder, Object value) {
        serialize(encoder instanceof mg.Encoder ? (mg.Encoder) encoder : new mg.d_2(encoder.encoder), value);
    }

    @Override
    default Object deserialize(encoding.Decoder decoder) {
        return deserialize(decoder instanceof mg.Decoder ? (mg.Decoder) decoder : new mg.c_2(decoder.decoder));
    }
}
