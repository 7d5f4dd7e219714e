package app.torlatix.models;

import com.valmevel.torlatix.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What a grade was given for. key is the value a grade document stores under "type"; an unknown
 * or missing key reads back as DEFAULT.
 */
public enum GradeType {
   DEFAULT("grade", R.string.gradeType_grade, R.drawable.ic_action_grades),
   ASSIGNMENT("assignment", R.string.gradeType_assignment, R.drawable.ic_action_assignments),
   EXAM("exam", R.string.gradeType_exam, R.drawable.ic_action_exams),
   CLASSWORK("classwork", R.string.gradeType_classwork, R.drawable.ic_action_class);

   public static final GradeTypeCompanion Companion = new GradeTypeCompanion();
   public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GradeTypeSerializer.instance);
   public final String key;
   public final int labelRes;
   public final int iconRes;

   GradeType(String key, int labelRes, int iconRes) {
      this.key = key;
      this.labelRes = labelRes;
      this.iconRes = iconRes;
   }
}
