/*
 * Returns the GradeType serializer held in GradeType.cachedSerializer, cast to kg.b_2.
 */
package app.torlatix.models;

public final class GradeTypeCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) GradeType.cachedSerializer.getValue();
    }
}
