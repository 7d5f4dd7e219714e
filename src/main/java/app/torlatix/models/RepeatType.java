package app.torlatix.models;

import com.valmevel.torlatix.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a class repeats: on one date, every week, or every other week. value is what a class
 * document stores under "repeats". The order is the order of the repeat choice dialog.
 */
public enum RepeatType {
   ONCE("once", R.string.repeat_once, R.drawable.ic_action_agenda),
   EVERY_WEEK("every_week", R.string.repeat_everyWeek, R.drawable.ic_action_timetable),
   EVERY_TWO_WEEKS("every_two_weeks", R.string.repeat_everyTwoWeeks, R.drawable.ic_action_timetable);

   public static final RepeatTypeCompanion Companion = new RepeatTypeCompanion();
   /** A new class repeats every week. */
   public static final RepeatType DEFAULT = EVERY_WEEK;
   public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final List<RepeatType> all = $ENTRIES;
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, RepeatTypeSerializer.instance);
   public final String value;
   public final int labelRes;
   public final int iconRes;

   RepeatType(String value, int labelRes, int iconRes) {
      this.value = value;
      this.labelRes = labelRes;
      this.iconRes = iconRes;
   }
}
