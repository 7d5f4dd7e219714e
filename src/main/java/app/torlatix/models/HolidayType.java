package app.torlatix.models;

import com.valmevel.torlatix.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Whether a holiday comes back every year or happens once. The holiday form's type dialog lists
 * the constants by ordinal, so annual stays first. serialName is what a holiday document stores
 * under "type".
 */
public enum HolidayType {
   ANNUAL("annual", R.string.holidayType_annual, R.drawable.ic_action_semesters),
   ONCE("once", R.string.holidayType_once, R.drawable.ic_action_agenda);

   public static final HolidayTypeCompanion Companion = new HolidayTypeCompanion();
   /** A holiday without a stored type happens once. */
   public static final HolidayType DEFAULT = ONCE;
   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, HolidayTypeValues.INSTANCE);
   public final String serialName;
   public final int label;
   public final int drawableRes;

   HolidayType(String serialName, int label, int drawableRes) {
      this.serialName = serialName;
      this.label = label;
      this.drawableRes = drawableRes;
   }
}
