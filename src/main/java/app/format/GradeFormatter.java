package app.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.torlatix.models.GradingSystem;
import app.widget.AppUtilsKt;

/** The text of an average grade on the user's grading system. */
public final class GradeFormatter {
    private GradeFormatter() {
    }

    /**
     * An amount on the 0..100 scale (GradeMath's averages) as a grade of the system, to two
     * decimals at most.
     */
    public static String format(BigDecimal amount, GradingSystem gradingSystem) {
        String text = amount.stripTrailingZeros().toPlainString();
        String converted = gradingSystem == GradingSystem.NUMERIC_0_TO_100 ? null
                : AppUtilsKt.convertGrade(GradingSystem.NUMERIC_0_TO_100, text, gradingSystem);
        return converted != null ? converted : amount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
