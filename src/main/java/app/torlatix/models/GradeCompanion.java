/*
 * Hands out the single shared GradeSerializer instance for encoding and decoding grades.
 */
package app.torlatix.models;

import kg.KSerializer;

public final class GradeCompanion {
    public final KSerializer serializer() {
        return GradeSerializer.INSTANCE;
    }
}
