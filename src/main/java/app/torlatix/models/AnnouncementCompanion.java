/*
 * Returns the shared AnnouncementSerializer singleton as the serializer for announcements.
 */
package app.torlatix.models;

public final class AnnouncementCompanion {
    public final kg.b_2 serializer() {
        return AnnouncementSerializer.INSTANCE;
    }
}
