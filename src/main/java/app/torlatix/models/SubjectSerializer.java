/*
 * Writes and reads Subject objects against a descriptor that lists eight field names, from uuid at
 * index 0 to id at index 7. Encoding skips a field when the composite's i check is false and the
 * value matches its default: null for uuid and instructor, the empty string for the string fields,
 * SubjectColor.DEFAULT for color, or a uuidCode equal to the hash of uuid. createdAt is written
 * every time. Decoding collects the values and one bit per index seen, then passes both to the
 * Subject constructor.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateTimeSerializer;
import java.time.LocalDateTime;

import kotlinx.serialization.UnknownFieldException;
import ng.j0_2;
import ng.n0_2;
import ng.p0_2;
import ng.y_2;
import ng.z0_2;

public final class SubjectSerializer implements y_2
{
    public static final SubjectSerializer INSTANCE;
    /** The same instance under the name the class serializer uses. */
    public static final SubjectSerializer instance;
    public static final p0_2 descriptor;

    static
    {
        INSTANCE = new SubjectSerializer();
        instance = INSTANCE;

        // The 8 must match the number of l calls below, because field indices come from the order
        // of those calls.
        p0_2 serialDescriptor = new p0_2(
                "com.valmevel.torlatix.models.Subject", INSTANCE, 8
        );
        serialDescriptor.l("uuid", true);
        serialDescriptor.l("title", true);
        serialDescriptor.l("color", true);
        serialDescriptor.l("location", true);
        serialDescriptor.l("instructor", true);
        serialDescriptor.l("description", true);
        serialDescriptor.l("createdAt", true);
        serialDescriptor.l("id", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(mg.d_2 encoder, Object output)
    {
        Subject value = (Subject) output;

        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(value, "value");

        p0_2 desc = SubjectSerializer.descriptor;
        mg.b_2 composite = encoder.a(desc);
        SubjectCompanion companion = Subject.Companion;
        if (composite.i(desc) || value.uuid != null) {
            composite.c(desc, 0, z0_2.a, value.uuid);
        }

        if (composite.i(desc) || !hf.z_2.g(value.title, "")) {
            ((t3.a_2) composite).E(desc, 1, value.title);
        }

        // color is written with D rather than c, matching b, where entry 2 is not wrapped by
        // hf.z_2.B; it is skipped only when i(desc) is false and color is DEFAULT.
        SubjectColor color = value.color;
        if (composite.i(desc)) {
            ((t3.a_2) composite).D(desc, 2, Subject.childSerializers[2], color);
        } else {
            SubjectColor.Companion.getClass();
            if (color != SubjectColor.DEFAULT) {
                ((t3.a_2) composite).D(desc, 2, Subject.childSerializers[2], color);
            }
        }

        if (composite.i(desc) || !hf.z_2.g(value.location, "")) {
            ((t3.a_2) composite).E(desc, 3, value.location);
        }

        if (composite.i(desc) || value.instructor != null) {
            composite.c(desc, 4, InstructorSerializer.INSTANCE, value.instructor);
        }

        if (composite.i(desc) || !hf.z_2.g(value.description, "")) {
            ((t3.a_2) composite).E(desc, 5, value.description);
        }

        ((t3.a_2) composite).D(desc, 6, LocalDateTimeSerializer.INSTANCE, value.createdAt);
        // The model field uuidCode is written under the descriptor name id, as a long through C.
        // It is skipped when i(desc) is false and its value equals SharedUtils.hashString(uuid).
        if (composite.i(desc) || value.uuidCode != SharedUtils.hashString(value.uuid)) {
            ((t3.a_2) composite).C(desc, 7, value.uuidCode);
        }

        composite.b(desc);
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2[] fieldSerializers = Subject.childSerializers;

        // Only indices 0 and 4, uuid and instructor, are wrapped by hf.z_2.B; these are the two
        // that d reads through composite.B. The others are read with k, A or E.
        return new kg.b_2[] {
                hf.z_2.B(z0_2.a),
                z0_2.a,
                fieldSerializers[2],
                z0_2.a,
                hf.z_2.B(InstructorSerializer.INSTANCE),
                z0_2.a,
                LocalDateTimeSerializer.INSTANCE,
                j0_2.a
        };
    }

    @Override
    public final kg.b_2[] c() {
        return n0_2.b;
    }

    @Override
    public final Object d(mg.c_2 decoder)
    {
        hf.z_2.p(decoder, "decoder");

        p0_2 desc = descriptor;
        mg.a_2 composite = decoder.a(desc);
        kg.b_2[] fieldSerializers = Subject.childSerializers;
        composite.l();

        String uuid = null;
        String title = null;
        SubjectColor color = null;
        String location = null;
        Instructor instructor = null;
        String description = null;
        LocalDateTime createdAt = null;
        // Stays 0L when index 7 is absent, and bit 0x80 of flags is then left clear.
        long id = 0L;

        boolean reading = true;
        int flags = 0;

        while (reading)
        {
            int index = composite.e(desc);
            switch (index)
            {
                case -1:
                    reading = false;
                    break;

                case 0:
                    uuid = (String) composite.B(desc, 0, z0_2.a, uuid);
                    flags = flags | 0x00000001;
                    break;

                case 1:
                    title = composite.k(desc, 1);
                    flags = flags | 0x00000002;
                    break;

                case 2:
                    // Uses A rather than B, just as the encoder uses D for this index.
                    color = (SubjectColor) composite.A(desc, 2, fieldSerializers[2], color);
                    flags = flags | 0x00000004;
                    break;

                case 3:
                    location = composite.k(desc, 3);
                    flags = flags | 0x00000008;
                    break;

                case 4:
                    instructor = (Instructor) composite.B(desc, 4, InstructorSerializer.INSTANCE, instructor);
                    flags = flags | 0x00000010;
                    break;

                case 5:
                    description = composite.k(desc, 5);
                    flags = flags | 0x00000020;
                    break;

                case 6:
                    createdAt = (LocalDateTime) composite.A(desc, 6, LocalDateTimeSerializer.INSTANCE, createdAt);
                    flags = flags | 0x00000040;
                    break;

                case 7:
                    // E returns the long value for index 7.
                    id = composite.E(desc, 7);
                    flags = flags | 0x00000080;
                    break;

                default:
                    // Any index outside -1 and 0 to 7 stops decoding with an exception that
                    // carries the index.
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(desc);

        // flags records which indices were read. For example, input with only uuid, title and
        // createdAt gives 0x01 | 0x02 | 0x40 = 0x43.
        return new Subject(
                flags, uuid, title, color, location,
                instructor, description, createdAt, id
        );
    }

    @Override
    public final lg.f_2 e() {
        // Returns the same descriptor built in the static block, so e and the encode and decode
        // paths share one field layout.
        return descriptor;
    }
}
