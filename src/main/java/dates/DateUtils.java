package dates;

import java.time.LocalDate;
import java.time.format.FormatStyle;

import app.util.AppUtils;

/** Dates as text (see app.util.AppUtils). */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDateStyled(LocalDate date, FormatStyle style) {
        return AppUtils.formatDateStyled(date, style);
    }
}
