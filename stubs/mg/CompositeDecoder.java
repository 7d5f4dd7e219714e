// Stand-in: kotlinx.serialization.encoding.CompositeDecoder under the readable alias name that the
// code uses (mg.CompositeDecoder), with the readable calls; the minified ones come from mg.a_2.
package mg;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Unlike the library's CompositeDecoder interface, this stub is a class that decodes nothing
 * itself: each readable call goes unchanged to the library decoder held in input.
 */
public class CompositeDecoder extends a_2 {
    public CompositeDecoder(kotlinx.serialization.encoding.CompositeDecoder input) {
        super(input);
    }

    public boolean decodeSequentially() {
        return input.decodeSequentially();
    }

    public int decodeElementIndex(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return input.decodeBooleanElement(descriptor, index);
    }

    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return input.decodeIntElement(descriptor, index);
    }

    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return input.decodeLongElement(descriptor, index);
    }

    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return input.decodeStringElement(descriptor, index);
    }

    public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return input.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return input.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public void endStructure(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }
}
