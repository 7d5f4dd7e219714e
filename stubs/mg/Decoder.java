// Stand-in: kotlinx.serialization.encoding.Decoder under the readable alias name that the code's
// serializers take (mg.Decoder); a = beginStructure, as some of them call it.
package mg;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Decoder extends encoding.Decoder {
    public Decoder(kotlinx.serialization.encoding.Decoder decoder) {
        super(decoder);
    }

    public encoding.CompositeDecoder a(SerialDescriptor descriptor) {
        return beginStructure(descriptor);
    }
}
