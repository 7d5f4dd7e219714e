/*
 * Returns the single SemesterSerializer instance, which reads and writes Semester values.
 */
package app.torlatix.models;

public final class SemesterCompanion {
    public final kg.b_2 serializer() {
        return SemesterSerializer.INSTANCE;
    }
}
