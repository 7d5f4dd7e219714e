package app.torlatix.models;

import com.valmevel.torlatix.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Which weeks of the semester a class that repeats every two weeks falls on, counted from the
 * semester's first week. The order is the order of the alternate week dialog.
 */
public enum WeekParity {
   ODD(R.string.week_odd, R.drawable.ic_action_timetable),
   EVEN(R.string.week_even, R.drawable.ic_action_timetable);

   public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public final int labelRes;
   public final int iconRes;

   WeekParity(int labelRes, int iconRes) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
   }
}
