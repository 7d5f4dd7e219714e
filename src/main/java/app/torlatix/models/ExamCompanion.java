/*
 * Gives access to Exam's kotlinx serializer, always the shared ExamSerializer singleton.
 */
package app.torlatix.models;

import kotlinx.serialization.KSerializer;

public final class ExamCompanion {
   public final KSerializer serializer() {
      return ExamSerializer.INSTANCE;
   }
}
