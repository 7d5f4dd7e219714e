package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class CourseClassCompanion {

   /**
    * Returns the one shared SchoolClassSerializer instance; kotlinx.serialization finds it through the
    * Companion field when a list of CourseClass is read from or written to the cache.
    */
   public final KSerializer serializer() {
      return SchoolClassSerializer.instance;
   }
}
