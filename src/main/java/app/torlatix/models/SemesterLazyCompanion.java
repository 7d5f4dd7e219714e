/*
 * Returns the serializer held in SemesterLazyHolder's lazy value, read on each call.
 */
package app.torlatix.models;

public final class SemesterLazyCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) SemesterLazyHolder.serializerLazy.getValue();
    }
}
