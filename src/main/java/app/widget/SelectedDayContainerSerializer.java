/*
 * Reads and writes a SelectedDayContainer as a two-element structure: the int id at index 0 and
 * the nested SelectedDay at index 1, whose encoding is delegated to SelectedDaySerializer. The
 * descriptor is built once in the static block and shared by every method. deserialize loops over
 * the incoming element indices, records which fields arrived in a seen mask and passes that mask
 * to the SelectedDayContainer constructor. serialize writes both elements in index order and then
 * ends the structure.
 */
package app.widget;

import app.serialization.ElementEncoder;

import hf.Intrinsics;

import kg.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import lg.SerialDescriptor;
import mg.CompositeDecoder;
import mg.CompositeEncoder;
import mg.Decoder;
import mg.Encoder;
import ng.GeneratedSerializer;
import ng.PluginGeneratedSerialDescriptor;

public final class SelectedDayContainerSerializer implements GeneratedSerializer {
    public static final SelectedDayContainerSerializer INSTANCE = new SelectedDayContainerSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element order fixes the indices used below: id is 0 and day is 1.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.SelectedDayContainer", INSTANCE, 2);
        desc.addElement("id", false);
        desc.addElement("day", false);
        descriptor = desc;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.p(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.a(descriptor2);
        compositeDecoder.l();
        int id = 0;
        SelectedDay selectedDay = null;
        boolean decoding = true;
        int seenMask = 0;
        // Each pass handles one returned index: -1 ends the loop, 0 reads id, 1 reads day, and any
        // other index throws UnknownFieldException.
        while (decoding) {
            int index = compositeDecoder.e(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                selectedDay = (SelectedDay) compositeDecoder.A(descriptor2, 1, SelectedDaySerializer.INSTANCE, selectedDay);
                seenMask |= 2;
            } else {
                id = compositeDecoder.s(descriptor2, 0);
                seenMask |= 1;
            }
        }
        compositeDecoder.b(descriptor2);
        // The mask records what arrived: 3 when both fields were read, or 1 when day never came.
        return new SelectedDayContainer(seenMask, id, selectedDay);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Listed in the descriptor's element order, id first and then day.
        return new KSerializer[]{ng.d0_2.a, SelectedDaySerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return ng.n0_2.b;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SelectedDayContainer value = (SelectedDayContainer) obj;
        Intrinsics.p(encoder, "encoder");
        Intrinsics.p(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.a(descriptor2);
        // The composite encoder must be an ElementEncoder, or this cast throws ClassCastException.
        ElementEncoder elementEncoder = (ElementEncoder) compositeEncoder;
        elementEncoder.encodeIntElement(0, value.id, descriptor2);
        elementEncoder.encodeSerializableElement(descriptor2, 1, SelectedDaySerializer.INSTANCE, value.day);
        compositeEncoder.endStructure(descriptor2);
    }
}
