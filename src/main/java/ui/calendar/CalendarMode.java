package ui.calendar;

import com.valmevel.torlatix.R;

/**
 * Whether the calendar shows one week or the whole month. key is what the calendar mode
 * preference stores, and what the calendar reports to analytics.
 */
public enum CalendarMode {
   WEEKLY("weekly"),
   MONTHLY("monthly");

   public final String key;
   public final String analyticsKey;
   /** Title and icon of the menu action that switches to this mode. */
   public final int title;
   public final int icon;

   CalendarMode(String key) {
      this.key = key;
      this.analyticsKey = key;
      this.title = "weekly".equals(key) ? R.string.action_showWeek : R.string.action_showMonth;
      this.icon = "weekly".equals(key) ? R.drawable.ic_calendar_week : R.drawable.ic_calendar_month;
   }

   /** The other mode: the calendar's toggle switches between the two. */
   public final CalendarMode toggled() {
      return this == WEEKLY ? MONTHLY : WEEKLY;
   }
}
