package app.torlatix.models;

/**
 * A grading scale. key is what grades and the preferences store. The first twelve constants take
 * decimal grades; the last two are the 1-6 scales that also take + and - modifiers, so the
 * grading systems list shows the modifiers hint for ordinals 12 and 13.
 */
public enum GradingSystem {
   NUMERIC_0_TO_100("0_100"),
   NUMERIC_0_TO_10("0_10"),
   NUMERIC_1_TO_6("1_6"),
   NUMERIC_6_TO_1("6_1"),
   NUMERIC_0_TO_20("0_20"),
   NUMERIC_0_TO_5("0_5"),
   NUMERIC_1_TO_5("1_5"),
   NUMERIC_0_TO_7("0_7"),
   NUMERIC_0_TO_4("0_4"),
   NUMERIC_0_TO_12("0_12"),
   NUMERIC_0_TO_15("0_15"),
   NUMERIC_0_TO_30("0_30"),
   MODIFIERS_1_TO_6("1_6_modifiers"),
   MODIFIERS_6_TO_1("6_1_modifiers");

   /** Grades and preferences without a stored system use the 0-100 scale. */
   public static final GradingSystem DEFAULT = NUMERIC_0_TO_100;
   public final String key;

   GradingSystem(String key) {
      this.key = key;
   }
}
