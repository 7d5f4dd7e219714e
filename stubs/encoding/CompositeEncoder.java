// Stand-in: kotlinx.serialization.encoding.CompositeEncoder under the alias name
// encoding.CompositeEncoder (the widget event serializers); t3.a_2 implements it.
package encoding;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder {
    <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

    void endStructure(SerialDescriptor descriptor);
}
