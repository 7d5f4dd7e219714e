/*
 * Converts Poll values to and from kotlinx.serialization formats with a five-element descriptor in
 * which only id, at index 0, is required. serialize always writes id. It leaves out title,
 * message, answers and allowFreeInput while they hold their defaults, unless the encoder asks for
 * defaults. deserialize accepts elements in any order, marks each one found as a bit and passes
 * the bits and values to the Poll constructor.
 */
package app.torlatix.models;

import app.encoding.ElementEncoder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kg.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import lg.SerialDescriptor;
import mg.CompositeDecoder;
import mg.CompositeEncoder;
import mg.Decoder;
import mg.Encoder;
import ng.BooleanSerializer;
import ng.GeneratedSerializer;
import ng.PluginGeneratedSerialDescriptor;
import ng.PluginHelperInterfacesKt;
import ng.StringSerializer;

public final class PollSerializer implements GeneratedSerializer {

    public static final PollSerializer INSTANCE = new PollSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Index order here fixes the element indices below; id is added as not optional, the other
        // four as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.Poll", INSTANCE, 5);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("answers", true);
        serialDescriptor.addElement("allowFreeInput", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Poll poll = (Poll) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(poll, "value");
        PluginGeneratedSerialDescriptor descriptor = PollSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        ElementEncoder elementEncoder = (ElementEncoder) output;
        elementEncoder.encodeStringElement(descriptor, 0, poll.id);
        // Defaults are "" for title and message, an empty list for answers and false for
        // allowFreeInput; only a differing value is written.
        boolean encodeTitle = elementEncoder.shouldEncodeElementDefault(descriptor);
        String title = poll.title;
        if (encodeTitle || !Intrinsics.areEqual(title, "")) {
            elementEncoder.encodeStringElement(descriptor, 1, title);
        }
        boolean encodeMessage = elementEncoder.shouldEncodeElementDefault(descriptor);
        String message = poll.message;
        if (encodeMessage || !Intrinsics.areEqual(message, "")) {
            elementEncoder.encodeStringElement(descriptor, 2, message);
        }
        boolean encodeAnswers = elementEncoder.shouldEncodeElementDefault(descriptor);
        List answers = poll.answers;
        // Under List equality any empty list equals EmptyList.INSTANCE, so an empty ArrayList is
        // left out as well.
        if (encodeAnswers || !Intrinsics.areEqual(answers, EmptyList.INSTANCE)) {
            elementEncoder.encodeSerializableElement(descriptor, 3, Poll.childSerializers[3], answers);
        }
        boolean encodeAllowFreeInput = elementEncoder.shouldEncodeElementDefault(descriptor);
        boolean allowFreeInput = poll.allowFreeInput;
        // false is the default, so the flag appears in the output only when it is true or defaults
        // are requested.
        if (encodeAllowFreeInput || allowFreeInput) {
            elementEncoder.encodeBooleanElement(descriptor, 4, allowFreeInput);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = PollSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = Poll.childSerializers;
        input.decodeSequentially();
        String id = null;
        String title = null;
        String message = null;
        List answers = null;
        int seen = 0;
        boolean allowFreeInput = false;

        boolean reading = true;

        while(reading) {
            // Indices 0 to 4 set bits 1 to 16. Input with only id and allowFreeInput, for example,
            // gives seen = 17. Index -1 ends the loop and any other index throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    message = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    answers = (List)input.decodeSerializableElement(descriptor, 3, childSerializers[3], answers);
                    seen |= 8;
                    break;
                case 4:
                    allowFreeInput = input.decodeBooleanElement(descriptor, 4);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Fields never read stay null or false; seen tells the Poll constructor which ones were
        // present.
        return new Poll(seen, id, title, message, answers, allowFreeInput);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per descriptor index; the three string slots share
        // StringSerializer.INSTANCE and answers reuses Poll's slot 3.
        KSerializer[] pollSerializers = Poll.childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer answersSerializer = pollSerializers[3];
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, answersSerializer, BooleanSerializer.INSTANCE};
    }
}
