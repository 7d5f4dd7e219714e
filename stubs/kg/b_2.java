// Stand-in: kotlinx.serialization.KSerializer under its minified name kg.b_2:
// a = serialize, d = deserialize, e = getDescriptor. It is a kg.KSerializer too, so both faces of
// the code share one serializer type. b_2.of(...) shows a library serializer through this face.
package kg;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface b_2<T> extends KSerializer<T> {
    void a(mg.d_2 encoder, Object value);

    Object d(mg.c_2 decoder);

    lg.f_2 e();

    @Override
    default void serialize(mg.Encoder encoder, Object value) {
        a(encoder instanceof mg.d_2 ? (mg.d_2) encoder : new mg.d_2(encoder.encoder), value);
    }

    @Override
    default Object deserialize(mg.Decoder decoder) {
        return d(decoder instanceof mg.c_2 ? (mg.c_2) decoder : new mg.c_2(decoder.decoder));
    }

    @Override
    default lg.SerialDescriptor getDescriptor() {
        return e();
    }

    /** The given library serializer seen as a b_2 (itself when it already is one). */
    static b_2 of(kotlinx.serialization.KSerializer<?> serializer) {
        return serializer instanceof b_2 ? (b_2) serializer : new Library(serializer);
    }

    /** A kotlinx.serialization serializer behind the b_2 face: every call goes to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    class Library implements b_2 {
        public final kotlinx.serialization.KSerializer<Object> serializer;
        private final lg.f_2 descriptor;

        public Library(kotlinx.serialization.KSerializer<?> serializer) {
            this.serializer = (kotlinx.serialization.KSerializer<Object>) serializer;
            this.descriptor = lg.f_2.of(serializer.getDescriptor());
        }

        @Override
        public void a(mg.d_2 encoder, Object value) {
            serializer.serialize(encoder.encoder, value);
        }

        @Override
        public Object d(mg.c_2 decoder) {
            return serializer.deserialize(decoder.decoder);
        }

        @Override
        public lg.f_2 e() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serializer.serialize(encoder, value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }
    }
}
