/*
 * Returns the RepeatType serializer held in RepeatType.cachedSerializer, cast to kg.b_2.
 */
package app.torlatix.models;

public final class RepeatTypeCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) RepeatType.cachedSerializer.getValue();
    }
}
