/*
 * Reads and writes a Semester as seven named elements in a fixed order: uuid, title, startDate,
 * endDate, isCurrentSemester, createdAt and id. The static block creates the single instance
 * first, because the descriptor is built around it. Decoding records which elements arrived in a
 * bitmask and passes it to Semester's constructor along with the values. Encoding always writes
 * the three date elements and skips the other four when they hold their default value, unless the
 * format asks for defaults.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;

import java.time.LocalDate;
import java.time.LocalDateTime;

import kotlinx.serialization.UnknownFieldException;

public final class SemesterSerializer implements ng.y_2 {
    public static final SemesterSerializer INSTANCE;
    public static final ng.p0_2 descriptor;

    static {
        // INSTANCE must exist before the descriptor is built, because the descriptor takes the
        // serializer itself as an argument.
        SemesterSerializer semesterSerializer = new SemesterSerializer();
        INSTANCE = semesterSerializer;
        ng.p0_2 pluginDescriptor =
                new ng.p0_2(
                        "com.valmevel.torlatix.models.Semester", semesterSerializer, 7);
        // The order of registration sets each element's index, which d, a and b all rely on;
        // reordering these lines shifts every index.
        pluginDescriptor.l("uuid", true);
        pluginDescriptor.l("title", true);
        pluginDescriptor.l("startDate", true);
        pluginDescriptor.l("endDate", true);
        pluginDescriptor.l("isCurrentSemester", true);
        pluginDescriptor.l("createdAt", true);
        pluginDescriptor.l("id", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final kg.b_2[] b() {
        // Slots follow descriptor order. The one LocalDateSerializer serves both startDate and
        // endDate, and only uuid's slot is wrapped by hf.z_2.B.
        kg.b_2[] serializers = new kg.b_2[7];
        ng.z0_2 stringSerializer = ng.z0_2.a;
        serializers[0] = hf.z_2.B(stringSerializer);
        serializers[1] = stringSerializer;
        LocalDateSerializer localDateSerializer = LocalDateSerializer.instance;
        serializers[2] = localDateSerializer;
        serializers[3] = localDateSerializer;
        serializers[4] = ng.f_2.a;
        serializers[5] = LocalDateTimeSerializer.INSTANCE;
        serializers[6] = ng.j0_2.a;
        return serializers;
    }

    @Override
    public final Object d(mg.c_2 decoder) {
        hf.z_2.p(decoder, "decoder");
        ng.p0_2 pluginGeneratedSerialDescriptor = descriptor;
        mg.a_2 compositeDecoder = decoder.a(pluginGeneratedSerialDescriptor);
        compositeDecoder.l();
        // Each local starts at null, zero or false. An element that never arrives keeps that
        // starting value and leaves its bit clear in i.
        String nullableString = null;
        String decodeStringElement = null;
        LocalDate localDate = null;
        LocalDate localDate2 = null;
        LocalDateTime localDateTime = null;
        long decodeLongElement = 0;
        int i = 0;
        boolean isCurrentSemester = false;
        boolean reading = true;
        // The loop acts on each index that e returns: -1 ends it, 0 to 6 store into the matching
        // local and set bit 1 << index, and anything else throws UnknownFieldException. A repeated
        // index overwrites the local, and the B and A calls receive the earlier value.
        while (reading) {
            int index = compositeDecoder.e(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    nullableString =
                            (String)
                                    compositeDecoder.B(
                                            pluginGeneratedSerialDescriptor,
                                            0,
                                            ng.z0_2.a,
                                            nullableString);
                    i |= 1;
                    break;
                case 1:
                    decodeStringElement = compositeDecoder.k(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    localDate = (LocalDate) compositeDecoder.A(
                            pluginGeneratedSerialDescriptor,
                            2,
                            LocalDateSerializer.instance,
                            localDate);
                    i |= 4;
                    break;
                case 3:
                    localDate2 = (LocalDate) compositeDecoder.A(
                            pluginGeneratedSerialDescriptor,
                            3,
                            LocalDateSerializer.instance,
                            localDate2);
                    i |= 8;
                    break;
                case 4:
                    isCurrentSemester = compositeDecoder.d(pluginGeneratedSerialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    localDateTime = (LocalDateTime)
                            compositeDecoder.A(
                                    pluginGeneratedSerialDescriptor,
                                    5,
                                    LocalDateTimeSerializer.INSTANCE,
                                    localDateTime);
                    i |= 32;
                    break;
                case 6:
                    decodeLongElement = compositeDecoder.E(pluginGeneratedSerialDescriptor, 6);
                    i |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.b(pluginGeneratedSerialDescriptor);
        // i records which elements arrived: input holding only title and endDate gives 2 | 8 = 10,
        // and the other five locals keep their starting values.
        return new Semester(
                i,
                nullableString,
                decodeStringElement,
                localDate,
                localDate2,
                isCurrentSemester,
                localDateTime,
                decodeLongElement);
    }

    @Override
    public final void a(mg.d_2 encoder, Object obj) {
        Semester semester = (Semester) obj;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(semester, "value");
        ng.p0_2 pluginGeneratedSerialDescriptor = descriptor;
        mg.b_2 compositeEncoder = encoder.a(pluginGeneratedSerialDescriptor);
        // Elements holding their default value are written only when the format asks for defaults.
        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || semester.uuid != null) {
            compositeEncoder.c(
                    pluginGeneratedSerialDescriptor,
                    0,
                    ng.z0_2.a,
                    semester.uuid);
        }
        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !hf.z_2.g(semester.title, "")) {
            ((t3.a_2) compositeEncoder).E(pluginGeneratedSerialDescriptor, 1, semester.title);
        }
        // The three date elements are written every time, whatever their value.
        LocalDateSerializer localDateSerializer = LocalDateSerializer.instance;
        t3.a_2 elementEncoder = (t3.a_2) compositeEncoder;
        elementEncoder.D(pluginGeneratedSerialDescriptor, 2, localDateSerializer, semester.startDate);
        elementEncoder.D(pluginGeneratedSerialDescriptor, 3, localDateSerializer, semester.endDate);
        // The flag is skipped when it is true, so output without element 4 came from a semester
        // whose flag was true, unless the format asked for defaults.
        if (compositeEncoder.i(pluginGeneratedSerialDescriptor) || !semester.isCurrentSemester) {
            elementEncoder.y(pluginGeneratedSerialDescriptor, 4, semester.isCurrentSemester);
        }
        elementEncoder.D(
                pluginGeneratedSerialDescriptor,
                5,
                LocalDateTimeSerializer.INSTANCE,
                semester.createdAt);
        // id is skipped when it equals the hash of uuid, because it can be rebuilt from uuid; an
        // id that differs from that hash is written. For a null uuid, the comparison uses
        // SharedUtils.hashString(null).
        if (compositeEncoder.i(pluginGeneratedSerialDescriptor)
                || semester.id != SharedUtils.hashString(semester.uuid)) {
            elementEncoder.C(pluginGeneratedSerialDescriptor, 6, semester.id);
        }
        compositeEncoder.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final lg.f_2 e() {
        return descriptor;
    }

    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }
}
