/*
 * Returns the shared EventSerializer instance that Event.Companion hands out.
 */
package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class EventSerializerCompanion {
    public final KSerializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
