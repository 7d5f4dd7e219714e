// Stand-in: kotlinx.serialization.encoding.Decoder under the alias name encoding.Decoder (the
// widget event serializers). It holds the library decoder the format handed over and passes each
// call on to it; mg.Decoder and mg.c_2 extend it.
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Decoder {
    public final kotlinx.serialization.encoding.Decoder decoder;

    public Decoder(kotlinx.serialization.encoding.Decoder decoder) {
        this.decoder = decoder;
    }

    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return new CompositeDecoder(decoder.beginStructure(descriptor));
    }
}
