/*
 * Encodes and decodes PollAnswer as two string elements, first and second. Both elements are
 * always written, and the decoder hands its bitmask of read elements to the PollAnswer
 * constructor.
 */
package app.torlatix.models;

import kotlinx.serialization.UnknownFieldException;
import mg.a_2;
import mg.b_2;
import mg.d_2;
import ng.p0_2;
import ng.y_2;
import ng.z0_2;

public final class PollAnswerSerializer implements y_2 {
    public final static PollAnswerSerializer INSTANCE = new PollAnswerSerializer();
    public final static p0_2 descriptor;

    @Override
    public final void a(d_2 encoder, Object value) {
        PollAnswer answer = (PollAnswer) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(answer, "value");
        p0_2 descriptor = PollAnswerSerializer.descriptor;
        b_2 output = encoder.a(descriptor);
        // Both strings are written with no default check, so an empty string is still sent.
        t3.a_2 abstractEncoder = (t3.a_2) output;
        abstractEncoder.E(descriptor, 0, answer.first);
        abstractEncoder.E(descriptor, 1, answer.second);
        output.b(descriptor);
    }

    static {
        p0_2 serialDesc = new p0_2("com.valmevel.torlatix.models.PollAnswer", INSTANCE, 2);
        // Both elements are added with the flag false, where the Attachment and Task descriptors
        // use true.
        serialDesc.l("first", false);
        serialDesc.l("second", false);
        descriptor = serialDesc;
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2 stringSerializer = z0_2.a;
        return new kg.b_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }

    @Override
    public final Object d(mg.c_2 decoder) {
        hf.z_2.p(decoder, "decoder");
        p0_2 descriptor = PollAnswerSerializer.descriptor;
        a_2 beginStructure = decoder.a(descriptor);
        beginStructure.l();
        String first = null;
        String second = null;
        int seen = 0;
        boolean reading = true;
        while(reading) {
            int elementIndex = beginStructure.e(descriptor);
            if(elementIndex != -1) {
                if(elementIndex == 0) {
                    first = beginStructure.k(descriptor, 0);
                    seen |= 1;
                } else {
                    if(elementIndex != 1) throw new UnknownFieldException(elementIndex);
                    second = beginStructure.k(descriptor, 1);
                    seen |= 2;
                }
            } else reading = false;
        }
        beginStructure.b(descriptor);
        return new PollAnswer(seen, first, second);
    }

    @Override
    public final lg.f_2 e() {
        return descriptor;
    }
}
