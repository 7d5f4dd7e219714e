package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class PollAnswerCompanion {

   /**
    * Returns the one shared PollAnswerSerializer instance; kotlinx.serialization finds it through the
    * Companion field when a list of PollAnswer is read from or written to the cache.
    */
   public final KSerializer serializer() {
      return PollAnswerSerializer.INSTANCE;
   }
}
