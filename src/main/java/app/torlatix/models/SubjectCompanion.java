/*
 * Returns the shared SubjectSerializer instance for Subject values.
 */
package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class SubjectCompanion {

   public final KSerializer serializer() {
      return SubjectSerializer.INSTANCE;
   }
}
