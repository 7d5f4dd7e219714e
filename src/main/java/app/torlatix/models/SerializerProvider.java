/*
 * Returns the shared AttendanceLimitSerializer instance on every serializer() call.
 */
package app.torlatix.models;

import kg.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return AttendanceLimitSerializer.INSTANCE;
    }
}
