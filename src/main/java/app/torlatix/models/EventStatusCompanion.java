/*
 * Returns the EventStatus serializer held in EventStatus.cachedSerializer.
 */
package app.torlatix.models;

public final class EventStatusCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) EventStatus.cachedSerializer.getValue();
    }
}
