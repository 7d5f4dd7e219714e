/*
 * Returns the shared AttendanceSerializer instance from serializer() as this model's serializer.
 */
package app.torlatix.models;

public final class AttendanceCompanion {

    public final kg.b_2 serializer() {
        return AttendanceSerializer.instance;
    }
}
