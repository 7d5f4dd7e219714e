/*
 * Encodes and decodes Task2 as a structure of thirteen indexed elements, from uuid through id. The
 * encoder skips most fields when they hold an empty, false, zero or hash-derived value unless the
 * output asks for every element, while date, reminder and createdAt are always written. The
 * decoder collects values with a bitmask of the indices seen and passes everything to the Task2
 * bitmask constructor. The attachments serializer is shared with Task2.childSerializers.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;
import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import mg.a_2;
import mg.b_2;
import mg.d_2;
import ng.p0_2;
import ng.y_2;
import ng.z0_2;

public final class TaskSerializer implements y_2 {
    public final static TaskSerializer INSTANCE = new TaskSerializer();
    public final static p0_2 descriptor;

    @Override
    public final void a(d_2 encoder, Object value) {
        Task2 task = (Task2) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(task, "value");
        p0_2 descriptor = TaskSerializer.descriptor;
        b_2 output = encoder.a(descriptor);
        TaskCompanion companion = Task2.Companion;
        // As in the Attachment serializer, a true result from output.i forces each optional field
        // out even when it holds its skip value.
        boolean alwaysUuid = output.i(descriptor);
        String uuid = task.uuid;
        if(alwaysUuid || uuid != null) output.c(descriptor, 0, z0_2.a, uuid);
        boolean alwaysIndex = output.i(descriptor);
        double index = task.index;
        // Double.compare separates -0.0 from 0.0 and returns nonzero for NaN, so an index of -0.0
        // or NaN is written and only positive zero is skipped.
        if(alwaysIndex || Double.compare(index, 0.0) != 0) {
            t3.a_2 indexEncoder = (t3.a_2) output;
            hf.z_2.p(descriptor, "descriptor");
            // The element index is emitted before the raw double, in two calls rather than one.
            indexEncoder.z(descriptor, 1);
            indexEncoder.e(index);
        }
        boolean alwaysTitle = output.i(descriptor);
        String title = task.title;
        if(alwaysTitle || !hf.z_2.g(title, "")) ((t3.a_2) output).E(descriptor, 2, title);
        boolean alwaysDetails = output.i(descriptor);
        String details = task.details;
        if(alwaysDetails || !hf.z_2.g(details, "")) ((t3.a_2) output).E(descriptor, 3, details);
        boolean alwaysParent = output.i(descriptor);
        String parent = task.parent;
        if(alwaysParent || !hf.z_2.g(parent, "")) ((t3.a_2) output).E(descriptor, 4, parent);
        boolean alwaysFlagged = output.i(descriptor);
        boolean isFlagged = task.isFlagged;
        // Flags are only written when true; false is the value left out.
        if(alwaysFlagged || isFlagged) ((t3.a_2) output).y(descriptor, 5, isFlagged);
        boolean alwaysCompleted = output.i(descriptor);
        boolean isCompleted = task.isCompleted;
        if(alwaysCompleted || isCompleted) ((t3.a_2) output).y(descriptor, 6, isCompleted);
        // date and reminder have no skip check and go through output.c every time, the same call
        // used for the nullable uuid.
        output.c(descriptor, 7, LocalDateSerializer.instance, task.date);
        LocalDateTimeSerializer dateTimeSerializer = LocalDateTimeSerializer.INSTANCE;
        output.c(descriptor, 8, dateTimeSerializer, task.reminder);
        boolean alwaysLocation = output.i(descriptor);
        String location = task.location;
        if(alwaysLocation || !hf.z_2.g(location, "")) ((t3.a_2) output).E(descriptor, 9, location);
        boolean alwaysAttachments = output.i(descriptor);
        List attachments = task.attachments;
        // attachments is skipped when equal to hf.o_2.a, the value Poll also uses for a missing
        // answers list.
        if(alwaysAttachments || !hf.z_2.g(attachments, hf.o_2.a)) {
            kg.b_2 attachmentsSerializer = Task2.childSerializers[10];
            ((t3.a_2) output).D(descriptor, 10, attachmentsSerializer, attachments);
        }
        t3.a_2 abstractEncoder = (t3.a_2) output;
        // createdAt is always written, through D rather than the c call used for the nullable date
        // fields.
        abstractEncoder.D(descriptor, 11, dateTimeSerializer, task.createdAt);
        boolean alwaysId = output.i(descriptor);
        long id = task.idHash;
        // id is left out when it equals the hash of uuid, as in the Attachment serializer.
        if(alwaysId || id != SharedUtils.hashString(uuid)) abstractEncoder.C(descriptor, 12, id);
        output.b(descriptor);
    }

    static {
        // The order of these thirteen elements fixes the indices 0 to 12 that a, b and d use; each
        // is added with the flag true.
        p0_2 serialDesc = new p0_2("com.valmevel.torlatix.models.Task", INSTANCE, 13);
        serialDesc.l("uuid", true);
        serialDesc.l("index", true);
        serialDesc.l("title", true);
        serialDesc.l("details", true);
        serialDesc.l("parent", true);
        serialDesc.l("isFlagged", true);
        serialDesc.l("isCompleted", true);
        serialDesc.l("date", true);
        serialDesc.l("reminder", true);
        serialDesc.l("location", true);
        serialDesc.l("attachments", true);
        serialDesc.l("createdAt", true);
        serialDesc.l("id", true);
        descriptor = serialDesc;
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2[] childSerializers = Task2.childSerializers;
        kg.b_2 stringSerializer = z0_2.a;
        return new kg.b_2[]{
            hf.z_2.B(stringSerializer), ng.q_2.a, stringSerializer, stringSerializer, stringSerializer,
            ng.f_2.a, ng.f_2.a, hf.z_2.B(LocalDateSerializer.instance),
            hf.z_2.B(LocalDateTimeSerializer.INSTANCE), stringSerializer,
            childSerializers[10], LocalDateTimeSerializer.INSTANCE, ng.j0_2.a
        };
    }

    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }

    @Override
    public final Object d(mg.c_2 decoder) {
        hf.z_2.p(decoder, "decoder");
        p0_2 descriptor = TaskSerializer.descriptor;
        a_2 beginStructure = decoder.a(descriptor);
        kg.b_2[] childSerializers = Task2.childSerializers;
        beginStructure.l();
        String uuid = null;
        double index = 0.0;
        String title = null;
        String details = null;
        String parent = null;
        boolean isFlagged = false;
        boolean isCompleted = false;
        LocalDate date = null;
        LocalDateTime reminder = null;
        String location = null;
        List attachments = null;
        LocalDateTime createdAt = null;
        long id = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.e(descriptor);
            switch(elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    uuid = (String) beginStructure.B(descriptor, 0, z0_2.a, uuid);
                    seen |= 1;
                    break;
                case 1:
                    index = beginStructure.y(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    title = beginStructure.k(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    details = beginStructure.k(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    parent = beginStructure.k(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    isFlagged = beginStructure.d(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    isCompleted = beginStructure.d(descriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    date = (LocalDate) beginStructure.B(descriptor, 7, LocalDateSerializer.instance, date);
                    seen |= 128;
                    break;
                case 8:
                    reminder = (LocalDateTime) beginStructure.B(descriptor, 8, LocalDateTimeSerializer.INSTANCE, reminder);
                    seen |= 256;
                    break;
                case 9:
                    location = beginStructure.k(descriptor, 9);
                    seen |= 512;
                    break;
                case 10:
                    // Elements 10 and 11 are read with A, pairing with the D writes in a, while
                    // nullable elements use B, pairing with c.
                    attachments = (List) beginStructure.A(descriptor, 10, childSerializers[10], attachments);
                    seen |= 1024;
                    break;
                case 11:
                    createdAt = (LocalDateTime) beginStructure.A(descriptor, 11, LocalDateTimeSerializer.INSTANCE, createdAt);
                    seen |= 2048;
                    break;
                case 12:
                    id = beginStructure.E(descriptor, 12);
                    seen |= 4096;
                    break;
                // Any index other than -1 and 0 to 12 ends decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        beginStructure.b(descriptor);
        return new Task2(seen, uuid, index, title, details, parent, isFlagged, isCompleted, date, reminder, location, attachments, createdAt, id);
    }

    @Override
    public final lg.f_2 e() {
        return descriptor;
    }
}
