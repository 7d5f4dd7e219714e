package ui.calendar;

/**
 * Whether the calendar shows one week or the whole month. key is what the calendar mode
 * preference stores, and what the calendar reports to analytics.
 */
public enum CalendarMode {
   WEEKLY("weekly"),
   MONTHLY("monthly");

   public final String key;
   public final String analyticsKey;

   CalendarMode(String key) {
      this.key = key;
      this.analyticsKey = key;
   }

   /** The other mode: the calendar's toggle switches between the two. */
   public final CalendarMode toggled() {
      return this == WEEKLY ? MONTHLY : WEEKLY;
   }
}
