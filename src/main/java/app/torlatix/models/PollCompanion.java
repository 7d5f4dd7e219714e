/*
 * Returns Poll's serializer by passing the PollSerializer singleton to kg.b_2.of.
 */
package app.torlatix.models;

public final class PollCompanion {
    public final kg.b_2 serializer() {
        return kg.b_2.of(PollSerializer.INSTANCE);
    }
}
