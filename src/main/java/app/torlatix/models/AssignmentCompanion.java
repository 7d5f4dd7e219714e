/*
 * Hands out the single shared serializer used for Assignment values.
 */
package app.torlatix.models;

public final class AssignmentCompanion {
    public final kg.b_2 serializer() {
        return AssignmentSerializer.INSTANCE;
    }
}
