// Stand-in: kotlinx.serialization.encoding.Encoder under the readable alias name that the code's
// serializers take (mg.Encoder); a = beginStructure, as some of them call it.
package mg;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Encoder extends encoding.Encoder {
    public Encoder(kotlinx.serialization.encoding.Encoder encoder) {
        super(encoder);
    }

    public t3.a_2 a(SerialDescriptor descriptor) {
        return beginStructure(descriptor);
    }
}
