// Stand-in: kotlinx.serialization.encoding.AbstractEncoder under the alias name codec.ElementEncoder
// (the composite encoder WidgetEventSerializer casts to). The code reaches the same library
// encoder under several names, so they form one chain: codec.ElementEncoder <-
// app.serialization.ElementEncoder <- app.encoding.ElementEncoder <- t3.CompositeEncoderImpl <-
// t3.a_2, and every beginStructure of the stand-ins returns a t3.a_2. Each name holds the calls
// made through it and hands them to the library's composite encoder for the structure.
// encodeIntElement takes the index, the value and then the descriptor, as the code calls it.
package codec;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class ElementEncoder {
    public final CompositeEncoder output;

    public ElementEncoder(CompositeEncoder output) {
        this.output = output;
    }

    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        output.encodeIntElement(descriptor, index, value);
    }

    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        output.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        output.encodeStringElement(descriptor, index, value);
    }
}
