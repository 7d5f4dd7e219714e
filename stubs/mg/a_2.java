// Stand-in: kotlinx.serialization.encoding.CompositeDecoder under its minified name mg.a_2. It
// holds the library's composite decoder for the structure being read and passes each call on:
// l = decodeSequentially, e = decodeElementIndex, b = endStructure,
// A = decodeSerializableElement, B = decodeNullableSerializableElement, k = decodeStringElement,
// E = decodeLongElement, s = decodeIntElement, d = decodeBooleanElement, y = decodeDoubleElement.
// The beginStructure of the stand-ins returns an encoding.CompositeDecoder, which extends this.
package mg;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public class a_2 {
    public final CompositeDecoder input;

    public a_2(CompositeDecoder input) {
        this.input = input;
    }

    public boolean l() {
        return input.decodeSequentially();
    }

    public int e(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    public void b(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }

    public <T> T A(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return input.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public <T> T B(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return input.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public String k(SerialDescriptor descriptor, int index) {
        return input.decodeStringElement(descriptor, index);
    }

    public long E(SerialDescriptor descriptor, int index) {
        return input.decodeLongElement(descriptor, index);
    }

    public int s(SerialDescriptor descriptor, int index) {
        return input.decodeIntElement(descriptor, index);
    }

    public boolean d(SerialDescriptor descriptor, int index) {
        return input.decodeBooleanElement(descriptor, index);
    }

    public double y(SerialDescriptor descriptor, int index) {
        return input.decodeDoubleElement(descriptor, index);
    }
}
