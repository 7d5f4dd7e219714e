package app.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Collection;

import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import app.widget.AppUtilsKt;

/** The averages of the subject screen's grade summary. */
public final class GradeMath {
    private GradeMath() {
    }

    /**
     * The weighted mean of the grades on the 0..100 scale, each grade counting with its weight (1
     * when it has none); a grade that is no grade of its system is left out. ZERO when no grade
     * counts, which the summary shows as "-".
     */
    public static BigDecimal computeWeightedGrade(Collection<Grade> grades) {
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal weights = BigDecimal.ZERO;
        for (Grade grade : grades) {
            String percent = AppUtilsKt.convertGrade(grade.gradingSystem, grade.value, GradingSystem.NUMERIC_0_TO_100);
            if (percent == null) {
                continue;
            }
            BigDecimal weight = grade.weight != null ? grade.weight : BigDecimal.ONE;
            sum = sum.add(new BigDecimal(percent).multiply(weight));
            weights = weights.add(weight);
        }
        if (weights.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return sum.divide(weights, MathContext.DECIMAL64);
    }
}
