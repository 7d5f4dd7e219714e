package app.dialogs;

import java.time.LocalDate;

import com.valmevel.torlatix.R;

/**
 * The options of the smart date picker (ItemPickerDialog with DateOptionsAdapter), in the order of
 * their ordinals: the class-based ones, days and weeks around today, and CUSTOM, which opens the
 * calendar picker instead of giving a date. LAST_DAY and NEXT_DAY (two days back and ahead) are
 * labelled with the name of their weekday.
 */
public enum ClassTypeOption {
    LAST_CLASS(R.string.text_lastClass, R.drawable.ic_date_class),
    LAST_WEEK(R.string.text_lastWeek, R.drawable.ic_date_week),
    LAST_DAY(R.string.text_lastDay, R.drawable.ic_date_day),
    YESTERDAY(R.string.text_yesterday, R.drawable.ic_date_day),
    TODAY(R.string.text_today, R.drawable.ic_date_today),
    TOMORROW(R.string.text_tomorrow, R.drawable.ic_date_day),
    NEXT_DAY(R.string.text_nextDay, R.drawable.ic_date_day),
    NEXT_WEEK(R.string.text_nextWeek, R.drawable.ic_date_week),
    NEXT_CLASS(R.string.text_nextClass, R.drawable.ic_date_class),
    CUSTOM(R.string.action_pickDate, R.drawable.ic_date_custom);

    public final int labelRes;
    public final int iconRes;

    ClassTypeOption(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    /**
     * The date of this option, counted from today; the class options take the date of the last
     * or the next class (null when there is none), and CUSTOM has none.
     */
    public final LocalDate resolveDate(LocalDate lastClass, LocalDate nextClass) {
        return dateFrom(LocalDate.now(), this == LAST_CLASS ? lastClass : nextClass);
    }

    private LocalDate dateFrom(LocalDate today, LocalDate classDate) {
        switch (this) {
            case LAST_CLASS:
            case NEXT_CLASS:
                return classDate;
            case LAST_WEEK:
                return today.minusWeeks(1);
            case LAST_DAY:
                return today.minusDays(2);
            case YESTERDAY:
                return today.minusDays(1);
            case TODAY:
                return today;
            case TOMORROW:
                return today.plusDays(1);
            case NEXT_DAY:
                return today.plusDays(2);
            case NEXT_WEEK:
                return today.plusWeeks(1);
            default:
                return null;
        }
    }

    /**
     * The date the option picks, counted from today (or from the given day), with classDate as the
     * date of a class option. The last argument marks the arguments left out, as Kotlin's default
     * arguments do: bit 1 the day to count from, bit 2 the class date.
     */
    public static LocalDate toDate(ClassTypeOption option, LocalDate today, LocalDate classDate, int defaults) {
        if ((defaults & 1) != 0 || today == null) {
            today = LocalDate.now();
        }
        if ((defaults & 2) != 0) {
            classDate = null;
        }
        return option.dateFrom(today, classDate);
    }

    public static LocalDate resolve(ClassTypeOption option, LocalDate today, LocalDate classDate, int defaults) {
        return toDate(option, today, classDate, defaults);
    }
}
