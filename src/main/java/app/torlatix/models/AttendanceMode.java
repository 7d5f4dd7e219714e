package app.torlatix.models;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How attendance is counted for a semester: per subject (each entry names a subject) or per day.
 * value is what a semester document stores under "attendanceMode".
 */
public enum AttendanceMode {
   Subject_Grouping("subject"),
   Daily_Grouping("day");

   public static final AttendanceModeCompanion Companion = new AttendanceModeCompanion();
   /** The per-subject mode under the name the attendance screens compare with. */
   public static final AttendanceMode PER_SUBJECT = Subject_Grouping;
   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final List<AttendanceMode> ALL = entries;
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AttendanceModeSerializer.instance);
   public final String value;

   AttendanceMode(String value) {
      this.value = value;
   }

   public static EnumEntries getEntries() {
      return entries;
   }
}
