/*
 * Supplies the serializer for attendance limit values by returning the shared
 * AttendanceLimitSerializer instance.
 */
package app.torlatix.models;

import kg.KSerializer;

public final class AttendanceLimitCompanion {
    public final KSerializer serializer() {
        // The serializer is AttendanceLimitSerializer.INSTANCE.
        return (KSerializer) AttendanceLimitSerializer.INSTANCE;
    }
}
