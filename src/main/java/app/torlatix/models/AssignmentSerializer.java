/*
 * Reads and writes Assignment values field by field against a fixed eleven-slot descriptor built
 * once in the static block. Decoding collects values by slot index, records which slots arrived in
 * a bit mask, and hands both to the Assignment mask constructor. Encoding skips optional fields
 * whose values still equal their defaults unless the output's first check says otherwise. The
 * descriptor slot order, the child serializer array, the decode switch and the write sequence must
 * therefore stay aligned.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import kotlinx.serialization.UnknownFieldException;

public final class AssignmentSerializer implements ng.y_2 {
    public static final AssignmentSerializer INSTANCE = new AssignmentSerializer();
    public static final ng.p0_2 descriptor;
    
    @Override
    public final kg.b_2[] b() {
        kg.b_2[] $childSerializers = Assignment.childSerializers;
        // Entries follow descriptor slots 0 to 10. Slot 8 reuses the list serializer that
        // Assignment declares, and slots 0 and 5 wrap their serializers the same way before use.
        return new kg.b_2[]{hf.z_2.B(ng.z0_2.a), ng.z0_2.a, ng.z0_2.a, SubjectSerializer.INSTANCE, LocalDateSerializer.instance, hf.z_2.B(LocalDateTimeSerializer.INSTANCE), ng.f_2.a, ng.f_2.a, $childSerializers[8], LocalDateTimeSerializer.INSTANCE, ng.j0_2.a};
    }
    
    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }
    
    @Override
    public final Object d(mg.c_2 decoder) {
        hf.z_2.p(decoder, "decoder");
        ng.p0_2 $fd = descriptor;
        mg.a_2 $ed = decoder.a($fd);
        kg.b_2[] $childSerializers = Assignment.childSerializers;
        $ed.l();
        // Bit n of this mask is set when slot n was read; for example, reading only title and
        // createdAt gives 2 | 512 = 514.
        int $i = 0;
        LocalDateTime reminder = null;
        String uuid = null;
        String title = null;
        String description = null;
        Subject subject = null;
        LocalDate dueDate = null;
        List attachments = null;
        LocalDateTime createdAt = null;
        long hash = 0L;
        boolean isCompleted = false;
        boolean isImportant = false;
        boolean shouldDecode = true;
        while (shouldDecode) {
            // Slot indices come back in whatever order the input holds them; -1 ends the loop, and
            // an index outside 0 to 10 raises UnknownFieldException.
            int fieldIndex = $ed.e($fd);
            switch (fieldIndex) {
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    uuid = (String) $ed.B($fd, 0, ng.z0_2.a, uuid);
                    $i |= 1;
                    break;
                case 1:
                    title = $ed.k($fd, 1);
                    $i |= 2;
                    break;
                case 2:
                    description = $ed.k($fd, 2);
                    $i |= 4;
                    break;
                case 3:
                    subject = (Subject) $ed.A($fd, 3, SubjectSerializer.INSTANCE, subject);
                    $i |= 8;
                    break;
                case 4:
                    dueDate = (LocalDate) $ed.A($fd, 4, LocalDateSerializer.instance, dueDate);
                    $i |= 16;
                    break;
                case 5:
                    reminder = (LocalDateTime) $ed.B($fd, 5, LocalDateTimeSerializer.INSTANCE, reminder);
                    $i |= 32;
                    break;
                case 6:
                    isImportant = $ed.d($fd, 6);
                    $i |= 64;
                    break;
                case 7:
                    isCompleted = $ed.d($fd, 7);
                    $i |= 128;
                    break;
                case 8:
                    attachments = (List) $ed.A($fd, 8, $childSerializers[8], attachments);
                    $i |= 256;
                    break;
                case 9:
                    createdAt = (LocalDateTime) $ed.A($fd, 9, LocalDateTimeSerializer.INSTANCE, createdAt);
                    $i |= 512;
                    break;
                case 10:
                    // Slot 10 carries the id; it is kept as hash here and passed last to the
                    // constructor.
                    hash = $ed.E($fd, 10);
                    $i |= 1024;
                    break;
                default:
                    throw new UnknownFieldException(fieldIndex);
            }
        }
        // Ends the read before the mask and values are handed to Assignment.
        $ed.b($fd);
        return new Assignment($i, uuid, title, description, subject, dueDate, reminder, isImportant, isCompleted, attachments, createdAt, hash);
    }
    
    @Override
    public final lg.f_2 e() {
        return descriptor;
    }
    
    @Override
    public final void a(mg.d_2 encoder, Object value) {
        Assignment self = (Assignment) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(self, "value");
        ng.p0_2 $fd = descriptor;
        mg.b_2 $output = encoder.a($fd);
        AssignmentCompanion assignmentCompanion = Assignment.Companion;
        // Optional slots are written only when the first check on the output passes or the value
        // differs from its default. A null uuid, an empty title or description, a fresh Subject,
        // false flags, the hf.o_2.a list and an id equal to the uuid hash are left out.
        if ($output.i($fd) || self.uuid != null) {
            $output.c($fd, 0, ng.z0_2.a, self.uuid);
        }
        if ($output.i($fd) || ! hf.z_2.g(self.title, "")) {
            ((t3.a_2) $output).E($fd, 1, self.title);
        }
        if ($output.i($fd) || ! hf.z_2.g(self.description, "")) {
            ((t3.a_2) $output).E($fd, 2, self.description);
        }
        if ($output.i($fd) || ! hf.z_2.g(self.subject, new Subject())) {
            ((t3.a_2) $output).D($fd, 3, SubjectSerializer.INSTANCE, self.subject);
        }
        ((t3.a_2) $output).D($fd, 4, LocalDateSerializer.instance, self.dueDate);
        // Slots 4, 5 and 9 have no default check and are written on every call, even when reminder
        // is null.
        $output.c($fd, 5, LocalDateTimeSerializer.INSTANCE, self.reminder);
        if ($output.i($fd) || self.isImportant) {
            ((t3.a_2) $output).y($fd, 6, self.isImportant);
        }
        if ($output.i($fd) || self.isCompleted) {
            ((t3.a_2) $output).y($fd, 7, self.isCompleted);
        }
        if ($output.i($fd) || ! hf.z_2.g(self.attachments, hf.o_2.a)) {
            ((t3.a_2) $output).D($fd, 8, Assignment.childSerializers[8], self.attachments);
        }
        ((t3.a_2) $output).D($fd, 9, LocalDateTimeSerializer.INSTANCE, self.createdAt);
        // An id equal to SharedUtils.hashString of the uuid is treated as derived and left out.
        if ($output.i($fd) || self.id != SharedUtils.hashString(self.uuid)) {
            ((t3.a_2) $output).C($fd, 10, self.id);
        }
        $output.b($fd);
    }
    
    
    static {
        // Eleven slots are registered in the same index order used by b, d and a; reordering these
        // lines would misroute every field.
        ng.p0_2 $fd = new ng.p0_2("com.valmevel.torlatix.models.Assignment", INSTANCE, 11);
        $fd.l("uuid", true);
        $fd.l("title", true);
        $fd.l("description", true);
        $fd.l("subject", true);
        $fd.l("dueDate", true);
        $fd.l("reminder", true);
        $fd.l("isImportant", true);
        $fd.l("isCompleted", true);
        $fd.l("attachments", true);
        $fd.l("createdAt", true);
        $fd.l("id", true);
        descriptor = $fd;
    }
}
