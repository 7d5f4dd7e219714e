/*
 * Encodes and decodes CourseClass through a static descriptor of fourteen elements, listed in
 * index order. Encoding writes most elements only when output.i returns true or the value differs
 * from its default. date, startTime, endTime and createdAt are always written. Decoding loops over
 * whatever indices the decoder returns, keeps each value in a local, marks it in a bitmask, and
 * passes the values with the mask to the CourseClass constructor. a(), b() and d() all share the
 * descriptor's index numbering, so adding or moving an element means changing every one of them.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;
import app.data.LocalTimeSerializer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import kotlinx.serialization.UnknownFieldException;

public final class SchoolClassSerializer implements ng.y_2 {
    public static final SchoolClassSerializer instance;
    /**
     * Built once in the static block; index n in a(), b() and d() refers to the n-th l(...) call.
     */
    public static final ng.p0_2 descriptor;

    static {
        SchoolClassSerializer serializer = new SchoolClassSerializer();
        instance = serializer;
        // The count 14 must equal the number of l(...) calls that follow. The serial name passed
        // here differs from the Java class name CourseClass.
        ng.p0_2 pluginGeneratedSerialDescriptor = new ng.p0_2("com.valmevel.torlatix.models.Class", serializer, 14);
        pluginGeneratedSerialDescriptor.l("uuid", true);
        pluginGeneratedSerialDescriptor.l("title", true);
        pluginGeneratedSerialDescriptor.l("subject", true);
        pluginGeneratedSerialDescriptor.l("classType", true);
        pluginGeneratedSerialDescriptor.l("repeatType", true);
        pluginGeneratedSerialDescriptor.l("days", true);
        pluginGeneratedSerialDescriptor.l("date", true);
        pluginGeneratedSerialDescriptor.l("startTime", true);
        pluginGeneratedSerialDescriptor.l("endTime", true);
        pluginGeneratedSerialDescriptor.l("location", true);
        pluginGeneratedSerialDescriptor.l("instructor", true);
        pluginGeneratedSerialDescriptor.l("cancelledEventUuids", true);
        pluginGeneratedSerialDescriptor.l("createdAt", true);
        pluginGeneratedSerialDescriptor.l("id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(mg.d_2 encoder, Object value) {
        CourseClass self = (CourseClass) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(self, "value");
        ng.p0_2 serialDescriptor = descriptor;
        mg.b_2 output = encoder.a(serialDescriptor);
        CourseClassCompanion classCompanion = CourseClass.Companion;
        // A null uuid is left out unless output.i returns true.
        if (output.i(serialDescriptor) || self.uuid != null) {
            output.c(serialDescriptor, 0, ng.z0_2.a, self.uuid);
        }
        // The title is skipped when hf.z_2.g(title, "") holds and output.i is false.
        if (output.i(serialDescriptor) || !hf.z_2.g(self.title, "")) {
            ((t3.a_2) output).E(serialDescriptor, 1, self.title);
        }
        // A null subject is left out; a present one is written through SubjectSerializer.
        if (output.i(serialDescriptor) || self.subject != null) {
            output.c(serialDescriptor, 2, SubjectSerializer.instance, self.subject);
        }
        boolean sEnabled = output.i(serialDescriptor);
        kg.b_2[] kSerializerArr3 = CourseClass.childSerializers;
        // type is skipped when it equals ClassType.DEFAULT and output.i is false. The serializers
        // for elements 3, 4, 5 and 11 come from CourseClass.childSerializers.
        if (sEnabled || self.type != ClassType.DEFAULT) {
            ((t3.a_2) output).D(serialDescriptor, 3, kSerializerArr3[3], self.type);
        }
        // repeatType is skipped when it equals RepeatType.DEFAULT and output.i is false.
        if (output.i(serialDescriptor) || self.repeatType != RepeatType.DEFAULT) {
            ((t3.a_2) output).D(serialDescriptor, 4, kSerializerArr3[4], self.repeatType);
        }
        // days is skipped when hf.z_2.g(days, hf.o_2.a) holds and output.i is false.
        if (output.i(serialDescriptor) || !hf.z_2.g(self.days, hf.o_2.a)) {
            ((t3.a_2) output).D(serialDescriptor, 5, kSerializerArr3[5], self.days);
        }
        // date is always written. Like uuid, subject and instructor, it is written with c, wrapped
        // by hf.z_2.B in b() and read with B in d(); startTime and endTime follow without a
        // condition.
        output.c(serialDescriptor, 6, LocalDateSerializer.instance, self.date);
        ((t3.a_2) output).D(serialDescriptor, 7, LocalTimeSerializer.instance, self.startTime);
        ((t3.a_2) output).D(serialDescriptor, 8, LocalTimeSerializer.instance, self.endTime);
        // location is skipped when hf.z_2.g(location, "") holds and output.i is false.
        if (output.i(serialDescriptor) || !hf.z_2.g(self.location, "")) {
            ((t3.a_2) output).E(serialDescriptor, 9, self.location);
        }
        // A null instructor is left out; otherwise it goes through InstructorSerializer.
        if (output.i(serialDescriptor) || self.instructor != null) {
            output.c(serialDescriptor, 10, InstructorSerializer.instance, self.instructor);
        }
        // cancelledEventUuids is skipped when hf.z_2.g compares it equal to hf.o_2.a and output.i
        // is false. createdAt after it is always written.
        if (output.i(serialDescriptor) || !hf.z_2.g(self.cancelledEventUuids, hf.o_2.a)) {
            ((t3.a_2) output).D(serialDescriptor, 11, kSerializerArr3[11], self.cancelledEventUuids);
        }
        ((t3.a_2) output).D(serialDescriptor, 12, LocalDateTimeSerializer.instance, self.createdAt);
        // uuidHash is written when output.i is true or it differs from
        // SharedUtils.hashString(uuid).
        if (output.i(serialDescriptor) || self.uuidHash != SharedUtils.hashString(self.uuid)) {
            ((t3.a_2) output).C(serialDescriptor, 13, self.uuidHash);
        }
        // Ends the structure; it must come after every element write.
        output.b(serialDescriptor);
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2[] kSerializerArr = CourseClass.childSerializers;
        LocalTimeSerializer localTimeSerializer = LocalTimeSerializer.instance;
        // Entry n pairs with descriptor element n. localTimeSerializer fills both positions 7 and
        // 8. Positions 0, 2, 6 and 10 are wrapped by hf.z_2.B, matching the elements d() reads
        // with B.
        return new kg.b_2[]{hf.z_2.B(ng.z0_2.a), ng.z0_2.a, hf.z_2.B(SubjectSerializer.instance), kSerializerArr[3], kSerializerArr[4], kSerializerArr[5], hf.z_2.B(LocalDateSerializer.instance), localTimeSerializer, localTimeSerializer, ng.z0_2.a, hf.z_2.B(InstructorSerializer.instance), kSerializerArr[11], LocalDateTimeSerializer.instance, ng.j0_2.a};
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
        kg.b_2[] kSerializerArr = CourseClass.childSerializers;
        beginStructure.l();
        // Locals hold null, or 0 for j, until their element is read, and keep those values for any
        // element the decoder never returns.
        boolean z = true;
        // Bit 1<<n marks element n as read. Input with only title and location gives 2|512 = 514,
        // and one with uuid, startTime and endTime gives 1|128|256 = 385.
        int i2 = 0;
        String str = null;
        String str2 = null;
        Subject subject = null;
        ClassType type = null;
        RepeatType type2 = null;
        List days = null;
        LocalDate localDate = null;
        LocalTime localTime = null;
        LocalTime localTime2 = null;
        String str3 = null;
        Instructor instructor = null;
        List<String> cancelledEventUuids = null;
        LocalDateTime localDateTime = null;
        long j = 0;
        // The loop runs until e returns -1. A repeated index overwrites the earlier value and sets
        // the same bit again.
        while (z) {
            int elementIndex = beginStructure.e(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = (String) beginStructure.B(serialDescriptor, 0, ng.z0_2.a, str);
                    i2 |= 1;
                    break;
                case 1:
                    str2 = beginStructure.k(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    subject = (Subject) beginStructure.B(serialDescriptor, 2, SubjectSerializer.instance, subject);
                    i2 |= 4;
                    break;
                case 3:
                    type = (ClassType) beginStructure.A(serialDescriptor, 3, kSerializerArr[3], type);
                    i2 |= 8;
                    break;
                case 4:
                    type2 = (RepeatType) beginStructure.A(serialDescriptor, 4, kSerializerArr[4], type2);
                    i2 |= 16;
                    break;
                case 5:
                    days = (List) beginStructure.A(serialDescriptor, 5, kSerializerArr[5], days);
                    i2 |= 32;
                    break;
                case 6:
                    localDate = (LocalDate) beginStructure.B(serialDescriptor, 6, LocalDateSerializer.instance, localDate);
                    i2 |= 64;
                    break;
                case 7:
                    localTime = (LocalTime) beginStructure.A(serialDescriptor, 7, LocalTimeSerializer.instance, localTime);
                    i2 |= 128;
                    break;
                case 8:
                    localTime2 = (LocalTime) beginStructure.A(serialDescriptor, 8, LocalTimeSerializer.instance, localTime2);
                    i2 |= 256;
                    break;
                case 9:
                    str3 = beginStructure.k(serialDescriptor, 9);
                    i2 |= 512;
                    break;
                case 10:
                    instructor = (Instructor) beginStructure.B(serialDescriptor, 10, InstructorSerializer.instance, instructor);
                    i2 |= 1024;
                    break;
                case 11:
                    cancelledEventUuids = (List) beginStructure.A(serialDescriptor, 11, kSerializerArr[11], cancelledEventUuids);
                    i2 |= 2048;
                    break;
                case 12:
                    localDateTime = (LocalDateTime) beginStructure.A(serialDescriptor, 12, LocalDateTimeSerializer.instance, localDateTime);
                    i2 |= 4096;
                    break;
                case 13:
                    j = beginStructure.E(serialDescriptor, 13);
                    i2 |= 8192;
                    break;
                default:
                    // An index outside 0..13 throws UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        beginStructure.b(serialDescriptor);
        // The mask comes first. str is the uuid, str2 the title and str3 the location, and j
        // becomes uuidHash.
        return new CourseClass(i2, str, str2, subject, type, type2, days, localDate, localTime, localTime2, str3, instructor, cancelledEventUuids, localDateTime, j);
    }

    @Override
    public final lg.f_2 e() {
        // Returns the same static descriptor built in the initializer.
        return descriptor;
    }
}
