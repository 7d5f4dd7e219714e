/*
 * Converts Attendance objects to and from an encoded form using a nine-element descriptor that is
 * built once when the class loads. a writes each field under a fixed index and leaves out several
 * optional fields when they hold their default values, while date, time and createdAt are always
 * written. d reads elements in whatever order the decoder returns them and records which ones
 * arrived in a bitmask. It then passes that mask, together with the values, to the Attendance
 * constructor. b lists the element serializers in the same index order, so the descriptor, a, b
 * and d must all agree on which index belongs to which field.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;
import app.data.LocalTimeSerializer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlinx.serialization.UnknownFieldException;

public final class AttendanceSerializer implements ng.y_2 {
    /**
     * This field must stay declared above the static block. Static initializers run in textual
     * order, so moving it below the block would hand null to the descriptor constructor.
     */
    public static final AttendanceSerializer instance = new AttendanceSerializer();
    public static final ng.p0_2 descriptor;

    static {
        // The element count 9 must match the number of l calls below. The order of those calls
        // fixes the indices 0 to 8, which a, b and d use as literals.
        ng.p0_2 serialDescriptor = new ng.p0_2("com.valmevel.torlatix.models.Attendance", instance, 9);
        serialDescriptor.l("uuid", true);
        serialDescriptor.l("subject", true);
        serialDescriptor.l("category", true);
        serialDescriptor.l("date", true);
        serialDescriptor.l("time", true);
        serialDescriptor.l("excused", true);
        serialDescriptor.l("notes", true);
        serialDescriptor.l("createdAt", true);
        serialDescriptor.l("id", true);
        descriptor = serialDescriptor;
    }

    // Optional fields holding their default value are written only when the format asks for defaults.
    @Override
    public final void a(mg.d_2 encoder, Object value) {
        // Each element is written under its descriptor index. uuid, subject and time go through
        // output.c, and the rest go through the methods reached by the t3.a_2 cast.
        Attendance attendance = (Attendance) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(attendance, "value");
        ng.p0_2 desc = AttendanceSerializer.descriptor;
        mg.b_2 output = encoder.a(desc);
        AttendanceCompanion companion = Attendance.Companion;
        boolean forceUuid = output.i(desc);
        String uuid = attendance.uuid;
        if (forceUuid || uuid != null) {
            output.c(desc, 0, ng.z0_2.a, uuid);
        }
        boolean forceSubject = output.i(desc);
        Subject subject = attendance.subject;
        if (forceSubject || subject != null) {
            output.c(desc, 1, SubjectSerializer.INSTANCE, subject);
        }
        boolean forceCategory = output.i(desc);
        AttendanceCategory category = attendance.category;
        kg.b_2 categorySerializer;
        if (!forceCategory) {
            AttendanceCategory.Companion.getClass();
            // When nothing forces it, category is written only if it differs from
            // AttendanceCategory.DEFAULT. Both branches use the same serializer entry and index 2.
            if (category != AttendanceCategory.DEFAULT) {
                categorySerializer = Attendance.childSerializers[2];
                ((t3.a_2) output).D(desc, 2, categorySerializer, category);
            }
        } else {
            categorySerializer = Attendance.childSerializers[2];
            ((t3.a_2) output).D(desc, 2, categorySerializer, category);
        }
        LocalDateSerializer dateSerializer = LocalDateSerializer.INSTANCE;
        t3.a_2 elementEncoder = (t3.a_2) output;
        // date, createdAt and time (on the next line) are written with no presence check, so every
        // encoded attendance carries all three.
        elementEncoder.D(desc, 3, dateSerializer, attendance.date);
        output.c(desc, 4, LocalTimeSerializer.INSTANCE, attendance.time);
        boolean forceExcused = output.i(desc);
        boolean excused = attendance.excused;
        // false is the omitted value for excused: it is written only when it is true or when
        // forceExcused is set.
        if (forceExcused || excused) {
            elementEncoder.y(desc, 5, excused);
        }
        boolean forceNotes = output.i(desc);
        String notes = attendance.notes;
        if (forceNotes || !hf.z_2.g(notes, "")) {
            elementEncoder.E(desc, 6, notes);
        }
        elementEncoder.D(desc, 7, LocalDateTimeSerializer.INSTANCE, attendance.createdAt);
        boolean forceId = output.i(desc);
        long id = attendance.uuidHash;
        // uuidHash is left out when it equals SharedUtils.hashString(uuid). It is written under
        // index 8 only when forced or when it cannot be recomputed from uuid.
        if (forceId || id != SharedUtils.hashString(uuid)) {
            elementEncoder.C(desc, 8, id);
        }
        output.b(desc);
    }

    @Override
    public final kg.b_2[] b() {
        // Builds one serializer per element, in index order. uuid, subject and time, the three
        // elements that a writes with c, are wrapped with hf.z_2.B. category reuses the
        // Attendance.childSerializers entry that a and d also use.
        kg.b_2[] serializers = Attendance.childSerializers;
        kg.b_2[] result = new kg.b_2[9];
        ng.z0_2 stringSerializer = ng.z0_2.a;
        result[0] = hf.z_2.B(stringSerializer);
        result[1] = hf.z_2.B(SubjectSerializer.INSTANCE);
        result[2] = serializers[2];
        result[3] = LocalDateSerializer.INSTANCE;
        result[4] = hf.z_2.B(LocalTimeSerializer.INSTANCE);
        result[5] = ng.f_2.a;
        result[6] = stringSerializer;
        result[7] = LocalDateTimeSerializer.INSTANCE;
        result[8] = ng.j0_2.a;
        return result;
    }

    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }

    @Override
    public final Object d(mg.c_2 decoder) {
        // Loops until the decoder returns -1, accepting elements in any order it yields them. Each
        // element read sets bit 1 << index in seen.
        hf.z_2.p(decoder, "decoder");
        ng.p0_2 desc = AttendanceSerializer.descriptor;
        mg.a_2 input = decoder.a(desc);
        kg.b_2[] serializers = Attendance.childSerializers;
        input.l();
        LocalDateTime createdAt = null;
        String uuid = null;
        Subject subject = null;
        AttendanceCategory category = null;
        LocalDate date = null;
        LocalTime time = null;
        String notes = null;
        long id = 0L;
        // reading is the loop flag and seen collects presence bits. For example, input holding
        // only uuid, date and createdAt gives 1 | 8 | 0x80 = 0x89.
        int reading = 1;
        int seen = 0;
        boolean excused = false;
        while (reading != 0) {
            int index = input.e(desc);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    // Each read passes in the value gathered so far. If an index repeats, it is
                    // read again with the earlier value supplied, and its bit stays set.
                    uuid = (String) input.B(desc, 0, ng.z0_2.a, uuid);
                    seen |= 1;
                    continue;
                case 1:
                    subject = (Subject) input.B(desc, 1, SubjectSerializer.INSTANCE, subject);
                    seen |= 2;
                    continue;
                case 2:
                    category = (AttendanceCategory) input.A(desc, 2, serializers[2], category);
                    seen |= 4;
                    continue;
                case 3:
                    date = (LocalDate) input.A(desc, 3, LocalDateSerializer.INSTANCE, date);
                    seen |= 8;
                    continue;
                case 4:
                    time = (LocalTime) input.B(desc, 4, LocalTimeSerializer.INSTANCE, time);
                    seen |= 0x10;
                    continue;
                case 5:
                    excused = input.d(desc, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    notes = input.k(desc, 6);
                    seen |= 0x40;
                    continue;
                case 7:
                    createdAt = (LocalDateTime) input.A(desc, 7, LocalDateTimeSerializer.INSTANCE, createdAt);
                    seen |= 0x80;
                    continue;
                case 8:
                    id = input.E(desc, 8);
                    seen |= 0x100;
                    continue;
                default:
                    // Any index other than -1 or 0 to 8 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is ended before the object is built. seen goes to the Attendance
        // constructor as its first argument, ahead of the nine values.
        input.b(desc);
        return new Attendance(seen, uuid, subject, category, date, time, excused, notes, createdAt, id);
    }

    @Override
    public final lg.f_2 e() {
        return descriptor;
    }
}
