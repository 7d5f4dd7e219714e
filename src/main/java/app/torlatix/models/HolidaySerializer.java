/*
 * Encodes and decodes Holiday through one static descriptor whose eight elements are listed in
 * index order. Encoding writes uuid, title, holidayType, duration and id only when output.i
 * returns true or the value differs from its default; startDate, excludedDates and createdAt are
 * always written. Decoding reads elements in whatever order the decoder yields them, records each
 * index as a bit, and hands the values with that mask to the Holiday constructor.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import kotlinx.serialization.UnknownFieldException;

public final class HolidaySerializer implements ng.y_2 {
    public static final HolidaySerializer instance;
    /**
     * Element indices used by a() and d() must match the order of the l(...) calls that build
     * this.
     */
    public static final ng.p0_2 descriptor;

    static {
        HolidaySerializer serializer = new HolidaySerializer();
        instance = serializer;
        // The count 8 has to equal the number of l(...) calls that follow.
        ng.p0_2 pluginGeneratedSerialDescriptor = new ng.p0_2("com.valmevel.torlatix.models.Holiday", serializer, 8);
        pluginGeneratedSerialDescriptor.l("uuid", true);
        pluginGeneratedSerialDescriptor.l("title", true);
        pluginGeneratedSerialDescriptor.l("holidayType", true);
        pluginGeneratedSerialDescriptor.l("startDate", true);
        pluginGeneratedSerialDescriptor.l("duration", true);
        pluginGeneratedSerialDescriptor.l("excludedDates", true);
        pluginGeneratedSerialDescriptor.l("createdAt", true);
        pluginGeneratedSerialDescriptor.l("id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(mg.d_2 encoder, Object value) {
        Holiday self = (Holiday) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(self, "value");
        ng.p0_2 serialDescriptor = descriptor;
        mg.b_2 output = encoder.a(serialDescriptor);
        HolidayCompanion holidayCompanion = Holiday.Companion;
        boolean z = true;
        // A null uuid is left out unless output.i returns true.
        if (output.i(serialDescriptor) || self.uuid != null) {
            output.c(serialDescriptor, 0, ng.z0_2.a, self.uuid);
        }
        // The title is skipped when hf.z_2.g(title, "") holds and output.i is false.
        if (output.i(serialDescriptor) || !hf.z_2.g(self.title, "")) {
            ((t3.a_2) output).E(serialDescriptor, 1, self.title);
        }
        boolean sEnabled = output.i(serialDescriptor);
        kg.b_2[] kSerializerArr = Holiday.childSerializers;
        // holidayType is skipped when it is HolidayType.DEFAULT and output.i is false.
        if (sEnabled || self.holidayType != HolidayType.DEFAULT) {
            ((t3.a_2) output).D(serialDescriptor, 2, kSerializerArr[2], self.holidayType);
        }
        ((t3.a_2) output).D(serialDescriptor, 3, LocalDateSerializer.instance, self.startDate);
        // z starts true and is cleared only when output.i is false and duration is 1. So duration
        // 1 is left out, while duration 3 is written as element 4.
        if (!output.i(serialDescriptor)) {
            if (self.duration == 1) {
                z = false;
            }
        }
        if (z) {
            ((t3.a_2) output).B(4, self.duration, serialDescriptor);
        }
        ((t3.a_2) output).D(serialDescriptor, 5, kSerializerArr[5], self.excludedDates);
        ((t3.a_2) output).D(serialDescriptor, 6, LocalDateTimeSerializer.instance, self.createdAt);
        // id is written when output.i is true or id differs from SharedUtils.hashString(uuid).
        if (output.i(serialDescriptor) || self.id != SharedUtils.hashString(self.uuid)) {
            ((t3.a_2) output).C(serialDescriptor, 7, self.id);
        }
        // Ends the structure; it must come after every element write.
        output.b(serialDescriptor);
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2[] kSerializerArr = Holiday.childSerializers;
        // Entry n pairs with descriptor element n. Entries 2 and 5 come from
        // Holiday.childSerializers, and the uuid serializer is wrapped by hf.z_2.B.
        return new kg.b_2[]{hf.z_2.B(ng.z0_2.a), ng.z0_2.a, kSerializerArr[2], LocalDateSerializer.instance, ng.d0_2.a, kSerializerArr[5], LocalDateTimeSerializer.instance, ng.j0_2.a};
    }

    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }

    @Override
    public final Object d(mg.c_2 decoder) {
        hf.z_2.p(decoder, "decoder");
        ng.p0_2 serialDescriptor = descriptor;
        mg.a_2 beginStructure = decoder.a(serialDescriptor);
        kg.b_2[] kSerializerArr = Holiday.childSerializers;
        beginStructure.l();
        String str2 = null;
        String str3 = null;
        HolidayType type = null;
        LocalDate localDate = null;
        List<LocalDate> list = null;
        LocalDateTime localDateTime = null;
        // q and j stay 0, and the object references stay null, for any element the decoder never
        // yields.
        int q = 0;
        long j = 0;
        // Bit 1<<n is set when element n is read. Input holding only title and startDate gives 2|8
        // = 10.
        int i_val = 0;
        boolean z = true;
        // The loop ends when e returns -1.
        while (z) {
            int elementIndex = beginStructure.e(serialDescriptor);
            // str4 keeps a copy of str3 each round. Every case except 0 assigns it back, leaving
            // the uuid unchanged.
            String str4 = str3;
            switch (elementIndex) {
                case -1:
                    z = false;
                    str3 = str4;
                    break;
                case 0:
                    str3 = (String) beginStructure.B(serialDescriptor, 0, ng.z0_2.a, str3);
                    i_val |= 1;
                    break;
                case 1:
                    str2 = beginStructure.k(serialDescriptor, 1);
                    i_val |= 2;
                    str3 = str4;
                    break;
                case 2:
                    i_val |= 4;
                    str3 = str4;
                    type = (HolidayType) beginStructure.A(serialDescriptor, 2, kSerializerArr[2], type);
                    break;
                case 3:
                    localDate = (LocalDate) beginStructure.A(serialDescriptor, 3, LocalDateSerializer.instance, localDate);
                    i_val |= 8;
                    str3 = str4;
                    break;
                case 4:
                    q = beginStructure.s(serialDescriptor, 4);
                    i_val |= 16;
                    str3 = str4;
                    break;
                case 5:
                    list = (List) beginStructure.A(serialDescriptor, 5, kSerializerArr[5], list);
                    i_val |= 32;
                    str3 = str4;
                    break;
                case 6:
                    localDateTime = (LocalDateTime) beginStructure.A(serialDescriptor, 6, LocalDateTimeSerializer.instance, localDateTime);
                    i_val |= 64;
                    str3 = str4;
                    break;
                case 7:
                    j = beginStructure.E(serialDescriptor, 7);
                    i_val |= 128;
                    str3 = str4;
                    break;
                default:
                    // An index outside 0..7 throws UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        beginStructure.b(serialDescriptor);
        // Argument order is uuid (str3) before title (str2), then the other elements in index
        // order, with the mask first.
        return new Holiday(i_val, str3, str2, type, localDate, q, list, localDateTime, j);
    }

    @Override
    public final lg.f_2 e() {
        // Returns the same static descriptor built in the initializer.
        return descriptor;
    }
}
