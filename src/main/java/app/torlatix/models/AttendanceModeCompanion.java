/*
 * Returns the AttendanceMode serializer held in AttendanceMode.cachedSerializer, cast to kg.b_2.
 */
package app.torlatix.models;

public final class AttendanceModeCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) AttendanceMode.cachedSerializer.getValue();
    }
}
