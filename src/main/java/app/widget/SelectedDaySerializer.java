/*
 * Reads and writes SelectedDay as a two-element structure: the date at index 0 through
 * LocalDateSerializer and the int selectedDay at index 1. The static descriptor is shared by every
 * method. deserialize collects the fields in any order into locals and a seen mask, then builds
 * SelectedDay through its deserialization constructor, which rejects input that lacks either
 * field. serialize writes date, then selectedDay, and ends the structure.
 */
package app.widget;

import app.data.LocalDateSerializer;
import app.serialization.ElementEncoder;

import hf.Intrinsics;

import java.time.LocalDate;

import kg.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import lg.SerialDescriptor;
import mg.CompositeDecoder;
import mg.CompositeEncoder;
import mg.Decoder;
import mg.Encoder;
import ng.GeneratedSerializer;
import ng.PluginGeneratedSerialDescriptor;

public final class SelectedDaySerializer implements GeneratedSerializer {
    public static final SelectedDaySerializer INSTANCE = new SelectedDaySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Element indices follow this order: date is 0 and selectedDay is 1.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.SelectedDay", INSTANCE, 2);
        desc.addElement("date", false);
        desc.addElement("selectedDay", false);
        descriptor = desc;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.p(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.a(descriptor2);
        compositeDecoder.l();
        boolean decoding = true;
        int seenMask = 0;
        int selectedDay = 0;
        LocalDate localDate = null;
        // Fields may arrive in any order. The loop stops at -1 and throws UnknownFieldException on
        // any index other than 0 or 1.
        while (decoding) {
            int index = compositeDecoder.e(descriptor2);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    selectedDay = compositeDecoder.s(descriptor2, 1);
                    seenMask |= 2;
                } else {
                    localDate = (LocalDate) compositeDecoder.A(descriptor2, 0, LocalDateSerializer.INSTANCE, localDate);
                    seenMask |= 1;
                }
            }
        }
        compositeDecoder.b(descriptor2);
        // If only selectedDay arrived, seenMask is 2. Since 2 & 3 is not 3, the SelectedDay
        // constructor reports the missing date.
        return new SelectedDay(seenMask, localDate, selectedDay);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One entry per element, in the descriptor's order.
        return new KSerializer[]{LocalDateSerializer.INSTANCE, ng.d0_2.a};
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
        SelectedDay value = (SelectedDay) obj;
        Intrinsics.p(encoder, "encoder");
        Intrinsics.p(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.a(descriptor2);
        // Throws ClassCastException unless the composite encoder is an ElementEncoder.
        ElementEncoder elementEncoder = (ElementEncoder) compositeEncoder;
        elementEncoder.encodeSerializableElement(descriptor2, 0, LocalDateSerializer.INSTANCE, value.date);
        elementEncoder.encodeIntElement(1, value.selectedDay, descriptor2);
        compositeEncoder.endStructure(descriptor2);
    }
}
