package app.data;

/**
 * The forms whose duration mode is remembered, with the preference key it is stored under and the
 * mode a form starts with before one was chosen.
 */
public enum ExamSourceType {
   CLASSES("key_durations__class_mode", DurationMode.START_END),
   EXAMS("key_durations__exam_mode", DurationMode.START_END),
   SEMESTERS("key_durations__semester_mode", DurationMode.START_END),
   HOLIDAYS("key_durations__holiday_mode", DurationMode.START_DURATION);

   public final String key;
   public final DurationMode defaultMode;

   ExamSourceType(String key, DurationMode defaultMode) {
      this.key = key;
      this.defaultMode = defaultMode;
   }
}
