package app.torlatix.models;

import kg.KSerializer;

public final class AttendanceLimitCompanion {
    public final KSerializer serializer() {
        // The serializer is read from AttendanceCategory's lazy holder, not from
        // AttendanceLimitSerializer.INSTANCE.
        return (KSerializer) AttendanceCategory.serializerLazy.getValue();
    }
}
