// Stand-in: kotlinx.serialization.encoding.Encoder under the alias name encoding.Encoder (the
// widget event serializers). It holds the library encoder the format handed over and passes each
// call on to it; mg.Encoder and mg.d_2 extend it. beginStructure returns the composite encoder
// that carries all of the code's names for it (t3.a_2, see codec.ElementEncoder).
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Encoder {
    public final kotlinx.serialization.encoding.Encoder encoder;

    public Encoder(kotlinx.serialization.encoding.Encoder encoder) {
        this.encoder = encoder;
    }

    public t3.a_2 beginStructure(SerialDescriptor descriptor) {
        return new t3.a_2(encoder.beginStructure(descriptor));
    }
}
