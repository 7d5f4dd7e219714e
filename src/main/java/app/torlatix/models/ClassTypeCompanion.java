/*
 * Returns the ClassType serializer, read from the lazy value that ClassType holds.
 */
package app.torlatix.models;

public final class ClassTypeCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) ClassType.serializerLazy.getValue();
    }
}
