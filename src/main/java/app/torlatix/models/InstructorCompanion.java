/*
 * Hands out the single InstructorSerializer instance for Instructor values.
 */
package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class InstructorCompanion {

   public final KSerializer serializer() {
      return InstructorSerializer.INSTANCE;
   }
}
