// Stand-in: kotlinx.serialization.encoding.CompositeEncoder under its minified name mg.b_2:
// i = shouldEncodeElementDefault, c = encodeNullableSerializableElement, b = endStructure.
package mg;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface b_2 {
    boolean i(SerialDescriptor descriptor);

    <T> void c(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

    void b(SerialDescriptor descriptor);
}
