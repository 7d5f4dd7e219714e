/*
 * Returns the ActionType serializer held in ActionType.cachedSerializer, cast to KSerializer.
 */
package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class ActionTypeCompanion {

   public final KSerializer serializer() {
      return (KSerializer) ActionType.cachedSerializer.getValue();
   }
}
