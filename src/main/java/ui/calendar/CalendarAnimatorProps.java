/*
 * Carries one immutable snapshot of calendar animation state: height, week and month top margins,
 * week and month alphas and visibility flags, plus the initial height, margins and alphas. Every
 * field is final and set once in the constructor, so an instance never changes after creation.
 * equals and hashCode cover all twelve fields, which gives value semantics for comparing snapshots
 * or using them as keys, and toString prints them all.
 */
package ui.calendar;

/** Animation properties carrier. */
public final class CalendarAnimatorProps {

  // Transient props
  public final int height;
  public final int weekMarginTop;
  public final int monthMarginTop;
  public final float weekAlpha;
  public final float monthAlpha;
  public final boolean weekVisible;
  public final boolean monthVisible;

  // Initial props
  public final int initialHeight;
  public final int initialWeekMarginTop;
  public final int initialMonthMarginTop;
  public final float initialWeekAlpha;
  public final float initialMonthAlpha;

  /**
   * Stores every argument unchanged and checks neither ranges nor whether current and initial
   * values agree.
   */
  public CalendarAnimatorProps(
      final int height,
      final int weekMarginTop,
      final int monthMarginTop,
      final float weekAlpha,
      final float monthAlpha,
      final boolean weekVisible,
      final boolean monthVisible,
      final int initialHeight,
      final int initialWeekMarginTop,
      final int initialMonthMarginTop,
      final float initialWeekAlpha,
      final float initialMonthAlpha) {
    this.height = height;
    this.weekMarginTop = weekMarginTop;
    this.monthMarginTop = monthMarginTop;
    this.weekAlpha = weekAlpha;
    this.monthAlpha = monthAlpha;
    this.weekVisible = weekVisible;
    this.monthVisible = monthVisible;
    this.initialHeight = initialHeight;
    this.initialWeekMarginTop = initialWeekMarginTop;
    this.initialMonthMarginTop = initialMonthMarginTop;
    this.initialWeekAlpha = initialWeekAlpha;
    this.initialMonthAlpha = initialMonthAlpha;
  }

  /**
   * Compares all twelve fields. Floats go through Float.compare, so NaN equals NaN and 0.0f
   * differs from -0.0f, which keeps equals consistent with the bit-based hashCode.
   */
  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CalendarAnimatorProps)) {
      return false;
    }
    final CalendarAnimatorProps other = (CalendarAnimatorProps) o;
    if (height != other.height) {
      return false;
    }
    if (weekMarginTop != other.weekMarginTop) {
      return false;
    }
    if (monthMarginTop != other.monthMarginTop) {
      return false;
    }
    if (Float.compare(weekAlpha, other.weekAlpha) != 0) {
      return false;
    }
    if (Float.compare(monthAlpha, other.monthAlpha) != 0) {
      return false;
    }
    if (weekVisible != other.weekVisible) {
      return false;
    }
    if (monthVisible != other.monthVisible) {
      return false;
    }
    if (initialHeight != other.initialHeight) {
      return false;
    }
    if (initialWeekMarginTop != other.initialWeekMarginTop) {
      return false;
    }
    if (initialMonthMarginTop != other.initialMonthMarginTop) {
      return false;
    }
    if (Float.compare(initialWeekAlpha, other.initialWeekAlpha) != 0) {
      return false;
    }
    return Float.compare(initialMonthAlpha, other.initialMonthAlpha) == 0;
  }

  /**
   * Folds the fields in declaration order with multiplier 31, taking floats by their int bits and
   * booleans as 1231 or 1237; int overflow simply wraps. For example, height 1, weekMarginTop 2
   * and monthMarginTop 3 give ((1*31+2)*31+3)*31 = 31806 after the first line.
   */
  @Override
  public final int hashCode() {
    int result = ((height * 31 + weekMarginTop) * 31 + monthMarginTop) * 31;
    result = (Float.floatToIntBits(weekAlpha) + result) * 31;
    result = ((((((Float.floatToIntBits(monthAlpha) + result) * 31 + (weekVisible ? 1231 : 1237)) * 31
        + (monthVisible ? 1231 : 1237)) * 31 + initialHeight) * 31 + initialWeekMarginTop) * 31
        + initialMonthMarginTop) * 31;
    result = (Float.floatToIntBits(initialWeekAlpha) + result) * 31;
    return Float.floatToIntBits(initialMonthAlpha) + result;
  }

  /**
   * Lists every field in declaration order under the AnimatorProps label.
   */
  @Override
  public final String toString() {
    return "AnimatorProps(height=" + height + ", weekMarginTop=" + weekMarginTop
        + ", monthMarginTop=" + monthMarginTop + ", weekAlpha=" + weekAlpha
        + ", monthAlpha=" + monthAlpha + ", weekVisible=" + weekVisible
        + ", monthVisible=" + monthVisible + ", initialHeight=" + initialHeight
        + ", initialWeekMarginTop=" + initialWeekMarginTop
        + ", initialMonthMarginTop=" + initialMonthMarginTop
        + ", initialWeekAlpha=" + initialWeekAlpha
        + ", initialMonthAlpha=" + initialMonthAlpha + ")";
  }
}
