/*
 * Returns the shared AttachmentSerializer singleton as Attachment's serializer.
 */
package app.torlatix.models;

public final class AttachmentCompanion {
    public final kg.b_2 serializer() {
        return AttachmentSerializer.INSTANCE;
    }
}
