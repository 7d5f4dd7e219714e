/*
 * Writes and reads Announcement objects field by field against one descriptor that lists eleven
 * field names, whose positions 0 to 10 are the indices used everywhere else in the class. The
 * static block builds that descriptor once and stores it with the singleton, so a, b, d and e all
 * share it. Encoding opens a composite on the descriptor, writes each field unless the composite's
 * i check is false and the value still equals its default, then closes the composite. Decoding
 * asks the composite for indices until it returns -1, keeps each value and sets one bit per index
 * seen, then passes the bitmask and the values to the Announcement constructor.
 */
package app.torlatix.models;

import app.data.LocalDateSerializer;
import java.time.LocalDate;

import kotlinx.serialization.UnknownFieldException;
import ng.d0_2;
import ng.n0_2;
import ng.p0_2;
import ng.y_2;
import ng.z0_2;

public final class AnnouncementSerializer implements y_2
{
    public static final AnnouncementSerializer INSTANCE;
    public static final p0_2 descriptor;


    static
    {
        INSTANCE = new AnnouncementSerializer();

        // The third argument, 11, must match the number of l calls that follow, because field
        // indices 0 to 10 come from the order of these calls.
        p0_2 serialDescriptor = new p0_2("com.valmevel.torlatix.models.Announcement",
                INSTANCE,
                11);
        serialDescriptor.l("id", true);
        serialDescriptor.l("title", true);
        serialDescriptor.l("message", true);
        serialDescriptor.l("imageUrl", true);
        serialDescriptor.l("action", true);
        serialDescriptor.l("actionUrl", true);
        serialDescriptor.l("actionCustom", true);
        serialDescriptor.l("dismiss", true);
        serialDescriptor.l("endDate", true);
        serialDescriptor.l("runTimes", true);
        serialDescriptor.l("versionCode", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(mg.d_2 encoder, Object value)
    {
        Announcement output = (Announcement) value;

        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(output, "value");

        p0_2 desc = AnnouncementSerializer.descriptor;
        mg.b_2 composite = encoder.a(desc);
        AnnouncementCompanion companion = Announcement.Companion;

        // The four string fields at indices 0 to 3 are skipped when i(desc) is false and the value
        // equals the empty string; otherwise E writes them directly.
        if (composite.i(desc) || !hf.z_2.g(output.id, ""))
            ((t3.a_2) composite).E(desc, 0, output.id);

        if (composite.i(desc) || !hf.z_2.g(output.title, ""))
            ((t3.a_2) composite).E(desc, 1, output.title);

        if (composite.i(desc) || !hf.z_2.g(output.message, ""))
            ((t3.a_2) composite).E(desc, 2, output.message);

        if (composite.i(desc) || !hf.z_2.g(output.imageUrl, ""))
            ((t3.a_2) composite).E(desc, 3, output.imageUrl);

        // Indices 4 to 7, 9 and 10 hold nullable values; each is passed to c with its element
        // serializer only when it is non-null or i(desc) holds.
        if (composite.i(desc) || output.action != null)
            composite.c(desc, 4, z0_2.a, output.action);

        if (composite.i(desc) || output.actionUrl != null)

            composite.c(desc, 5, z0_2.a, output.actionUrl);
        if (composite.i(desc) || output.actionCustom != null)

            composite.c(desc, 6, Announcement.childSerializers[6], output.actionCustom);
        if (composite.i(desc) || output.dismiss != null)

            composite.c(desc, 7, z0_2.a, output.dismiss);
        // endDate has no default check, so it goes to c on every encode, null included.
        composite.c(desc, 8, LocalDateSerializer.INSTANCE, output.endDate);
        if (composite.i(desc) || output.runTimes != null)

            composite.c(desc, 9, d0_2.a, output.runTimes);
        if (composite.i(desc) || output.versionCode != null)

            composite.c(desc, 10, d0_2.a, output.versionCode);
        // The composite opened at the top of the method must be closed with the same descriptor
        // once all eleven indices have been handled.
        composite.b(desc);
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2[] fieldSerializers = Announcement.childSerializers;

        // Entries follow descriptor order. Indices 4 to 10 are wrapped by hf.z_2.B, the same
        // indices that d reads through composite.B, while indices 0 to 3 are read with k.
        return new kg.b_2[] {
                z0_2.a,
                z0_2.a,
                z0_2.a,
                z0_2.a,
                hf.z_2.B(z0_2.a),
                hf.z_2.B(z0_2.a),
                hf.z_2.B(fieldSerializers[6]),
                hf.z_2.B(z0_2.a),
                hf.z_2.B(LocalDateSerializer.INSTANCE),
                hf.z_2.B(d0_2.a),
                hf.z_2.B(d0_2.a),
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
        kg.b_2[] fieldSerializers = Announcement.childSerializers;

        composite.l();

        String id = null;
        String title = null;
        String message = null;
        String imageUrl = null;
        String action = null;
        String actionUrl = null;
        ActionType actionCustom = null;
        String dismiss = null;
        LocalDate endDate = null;
        Integer runTimes = null;
        Integer versionCode = null;

        boolean reading = true;

        // Bit n records that index n was read. For example, input that holds only id and endDate
        // gives 0x001 | 0x100 = 0x101.
        int flags = 0;

        while (reading)
        {
            // e returns the next index present in the input, or -1 when no more fields are left,
            // which ends the loop.
            int index = composite.e(desc);
            switch (index)
            {
                case -1:
                    reading = false;
                    break;

                case 0:
                    id = composite.k(desc, 0);
                    flags = flags | 0x00000001;
                    break;

                case 1:
                    title = composite.k(desc, 1);
                    flags = flags | 0x00000002;
                    break;

                case 2:
                    message = composite.k(desc, 2);
                    flags = flags | 0x00000004;
                    break;

                case 3:
                    imageUrl = composite.k(desc, 3);
                    flags = flags | 0x00000008;
                    break;

                case 4:
                    // The current value is passed as the previous value, so if an index appears
                    // twice, B receives the value read the first time.
                    action = (String) composite.B(desc, 4, z0_2.a, action);
                    flags = flags | 0x00000010;
                    break;

                case 5:
                    actionUrl = (String) composite.B(desc, 5, z0_2.a, actionUrl);
                    flags = flags | 0x00000020;
                    break;

                case 6:
                    actionCustom = (ActionType) composite.B(desc, 6, fieldSerializers[6], actionCustom);
                    flags = flags | 0x00000040;
                    break;

                case 7:
                    dismiss = (String) composite.B(desc, 7, z0_2.a, dismiss);
                    flags = flags | 0x00000080;
                    break;

                case 8:
                    endDate = (LocalDate) composite.B(desc, 8, LocalDateSerializer.INSTANCE, endDate);
                    flags = flags | 0x00000100;
                    break;

                case 9:
                    runTimes = (Integer) composite.B(desc, 9, d0_2.a, runTimes);
                    flags = flags | 0x00000200;
                    break;

                case 10:
                    versionCode = (Integer) composite.B(desc, 10, d0_2.a, versionCode);
                    flags = flags | 0x00000400;
                    break;

                default:
                    // Any index other than -1 or 0 to 10 stops decoding with an exception that
                    // carries the index.
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(desc);

        // The bitmask comes first, followed by the eleven values in descriptor index order; fields
        // that were never read are passed as null.
        return new Announcement(flags, id, title, message, imageUrl,
                action, actionUrl, actionCustom,
                dismiss, endDate, runTimes, versionCode);
    }

    @Override
    public final lg.f_2 e() {
        return descriptor;
    }
}
