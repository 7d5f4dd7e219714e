package app.performance;

import app.torlatix.models.GradingSystem;

/**
 * Looks grading systems up by the key that grades and preferences store.
 */
public final class GradingSystemCompanion {

   private GradingSystemCompanion() {
   }

   /** The grading system whose key matches, or null when none does. */
   public static GradingSystem fromValue(String key) {
      for (GradingSystem gradingSystem : GradingSystem.values()) {
         if (gradingSystem.key.equals(key)) {
            return gradingSystem;
         }
      }
      return null;
   }
}
