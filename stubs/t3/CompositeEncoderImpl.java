// Stand-in: kotlinx.serialization.encoding.AbstractEncoder under the readable alias name that the
// code casts its mg.CompositeEncoder to (t3.CompositeEncoderImpl); one link of the chain described
// in codec.ElementEncoder, with the calls the readable-named serializers make on a composite
// encoder.
package t3;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class CompositeEncoderImpl extends app.encoding.ElementEncoder {
    public CompositeEncoderImpl(CompositeEncoder output) {
        super(output);
    }

    public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void endStructure(SerialDescriptor descriptor) {
        output.endStructure(descriptor);
    }
}
