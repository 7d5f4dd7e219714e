/*
 * Returns the shared TaskSerializer singleton as Task2's serializer.
 */
package app.torlatix.models;

public final class TaskCompanion {
    public final kg.b_2 serializer() {
        return TaskSerializer.INSTANCE;
    }
}
