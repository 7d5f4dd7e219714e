package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class HolidayCompanion {

   /**
    * Returns the one shared HolidaySerializer instance; kotlinx.serialization finds it through the
    * Companion field when a list of Holiday is read from or written to the cache.
    */
   public final KSerializer serializer() {
      return HolidaySerializer.instance;
   }
}
