/*
 * Encodes and decodes Attachment as a structure of five indexed elements. Encoding writes a field
 * only when the output asks for every element or the value differs from its default. Decoding
 * records which indices arrived in a bitmask, which the Attachment bitmask constructor then uses
 * to fill in the rest.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import kotlinx.serialization.UnknownFieldException;
import mg.a_2;
import mg.b_2;
import mg.d_2;
import ng.p0_2;
import ng.y_2;
import ng.z0_2;

public final class AttachmentSerializer implements y_2 {
    public final static AttachmentSerializer INSTANCE = new AttachmentSerializer();
    public final static p0_2 descriptor;

    @Override
    public final void a(d_2 encoder, Object value) {
        Attachment attachment = (Attachment) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(attachment, "value");
        p0_2 descriptor = AttachmentSerializer.descriptor;
        b_2 output = encoder.a(descriptor);
        // When output.i reports true for the descriptor, the field is written anyway; otherwise a
        // null uuid or mime and an empty name or fileName are skipped.
        boolean alwaysUuid = output.i(descriptor);
        String uuid = attachment.uuid;
        if(alwaysUuid || uuid != null) output.c(descriptor, 0, z0_2.a, uuid);
        boolean alwaysName = output.i(descriptor);
        String name = attachment.name;
        if(alwaysName || !hf.z_2.g(name, "")) ((t3.a_2) output).E(descriptor, 1, name);
        boolean alwaysMime = output.i(descriptor);
        String mime = attachment.mime;
        if(alwaysMime || mime != null) output.c(descriptor, 2, z0_2.a, mime);
        boolean alwaysFileName = output.i(descriptor);
        String fileName = attachment.fileName;
        if(alwaysFileName || !hf.z_2.g(fileName, "")) ((t3.a_2) output).E(descriptor, 3, fileName);
        boolean alwaysId = output.i(descriptor);
        long id = attachment.id;
        // id is only sent when it differs from the hash of uuid, since decoding without bit 16
        // recomputes that same hash.
        if(alwaysId || id != SharedUtils.hashString(uuid)) ((t3.a_2) output).C(descriptor, 4, id);
        output.b(descriptor);
    }

    static {
        // Element order here sets the indices 0 to 4 used in a and d; each element is added with
        // the flag true.
        p0_2 serialDesc = new p0_2("com.valmevel.torlatix.models.Attachment", INSTANCE, 5);
        serialDesc.l("uuid", true);
        serialDesc.l("name", true);
        serialDesc.l("mime", true);
        serialDesc.l("fileName", true);
        serialDesc.l("id", true);
        descriptor = serialDesc;
    }

    @Override
    public final kg.b_2[] b() {
        kg.b_2 stringSerializer = z0_2.a;
        return new kg.b_2[]{hf.z_2.B(stringSerializer), stringSerializer, hf.z_2.B(stringSerializer), stringSerializer, ng.j0_2.a};
    }

    @Override
    public final kg.b_2[] c() {
        return ng.n0_2.b;
    }

    @Override
    public final Object d(mg.c_2 decoder) {
        hf.z_2.p(decoder, "decoder");
        p0_2 descriptor = AttachmentSerializer.descriptor;
        a_2 beginStructure = decoder.a(descriptor);
        beginStructure.l();
        String uuid = null;
        String name = null;
        String mime = null;
        String fileName = null;
        long id = 0;
        int seen = 0;
        boolean reading = true;
        while(reading) {
            int elementIndex = beginStructure.e(descriptor);
            if(elementIndex != -1) {
                if(elementIndex == 0) {
                    uuid = (String) beginStructure.B(descriptor, 0, z0_2.a, uuid);
                    seen |= 1;
                } else if(elementIndex == 1) {
                    name = beginStructure.k(descriptor, 1);
                    seen |= 2;
                } else if(elementIndex == 2) {
                    mime = (String) beginStructure.B(descriptor, 2, z0_2.a, mime);
                    seen |= 4;
                } else if(elementIndex == 3) {
                    fileName = beginStructure.k(descriptor, 3);
                    seen |= 8;
                } else {
                    // Any index other than -1 and 0 to 4 stops decoding with
                    // UnknownFieldException.
                    if(elementIndex != 4) throw new UnknownFieldException(elementIndex);
                    id = beginStructure.E(descriptor, 4);
                    seen |= 16;
                }
            } else reading = false;
        }
        beginStructure.b(descriptor);
        return new Attachment(seen, uuid, name, mime, fileName, id);
    }

    @Override
    public final lg.f_2 e() {
        return descriptor;
    }
}
