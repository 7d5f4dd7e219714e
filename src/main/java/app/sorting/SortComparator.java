package app.sorting;

import java.math.BigDecimal;
import java.util.Comparator;

import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Instructor;
import app.widget.AppUtilsKt;

/**
 * The orders of the grade and instructor lists; the kind names the list and its order:
 * 16 grades oldest first, 17 grades lowest first, 18 grades of one subject most recent first,
 * 19 grades most recent first, 20 grades highest first, 21 instructors by name from A to Z, and
 * 22 (any other kind) instructors by name from Z to A.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 16:
                return ((Grade) first).date.compareTo(((Grade) second).date);
            case 17:
                return gradePercent((Grade) first).compareTo(gradePercent((Grade) second));
            case 18:
            case 19:
                return ((Grade) second).date.compareTo(((Grade) first).date);
            case 20:
                return gradePercent((Grade) second).compareTo(gradePercent((Grade) first));
            case 21:
                return ((Instructor) first).name.compareToIgnoreCase(((Instructor) second).name);
            default:
                return ((Instructor) second).name.compareToIgnoreCase(((Instructor) first).name);
        }
    }

    /**
     * A grade on the 0..100 scale, so that grades of different grading systems compare by how
     * good they are; a grade that does not convert counts as 0.
     */
    private static BigDecimal gradePercent(Grade grade) {
        String percent = AppUtilsKt.convertGrade(grade.gradingSystem, grade.value, GradingSystem.NUMERIC_0_TO_100);
        return percent != null ? new BigDecimal(percent) : BigDecimal.ZERO;
    }
}
