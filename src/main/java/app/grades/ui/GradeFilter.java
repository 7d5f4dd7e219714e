/*
 * Single-argument function whose kind, fixed by one of eleven shared instances, selects what it
 * derives from its input. Some kinds read a Subject: its color with a default, its instructor,
 * description, location or title. Others reduce a grade list to a weighted value through
 * GradeMath.computeWeightedGrade after filtering by grade type. Kind 9 returns at most three
 * grades in GradeComparator(1) order, and kind 0 maps a flag to 4096 or 1024. invoke is the entry
 * point and delegates to selectText and filterGrades.
 */
package app.grades.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.util.GradeMath;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GradeFilter extends Lambda implements Function1 {
    public static final GradeFilter FLAGS = new GradeFilter(0);
    public static final GradeFilter ASSIGNMENT_GRADES = new GradeFilter(1);
    public static final GradeFilter SUBJECT_CODE = new GradeFilter(2);
    public static final GradeFilter SUBJECT_TITLE = new GradeFilter(3);
    public static final GradeFilter EXAM_GRADES = new GradeFilter(4);
    public static final GradeFilter WEIGHT = new GradeFilter(5);
    public static final GradeFilter TEACHER = new GradeFilter(6);
    public static final GradeFilter CATEGORY = new GradeFilter(7);
    public static final GradeFilter GRADE_VALUE = new GradeFilter(8);
    public static final GradeFilter SCORE = new GradeFilter(9);
    public static final GradeFilter NOTES = new GradeFilter(10);

    /**
     * The shared instances use values 0 to 10. invoke sends any value outside 0 to 9 to the
     * whole-list weighted grade.
     */
    public final int kind;

    public GradeFilter(int k) {
        super(1);
        kind = k;
    }

    /**
     * Returns "" instead of null when the subject or the chosen field is missing. Kind 6 reads the
     * location, kind 3 the instructor's name, and every other kind the title, so CATEGORY (kind 7)
     * yields the title.
     */
    public final String selectText(Subject sub) {
        switch (kind) {
            case 3: {
                String text = sub != null && sub.instructor != null ? sub.instructor.name : null;
                return text != null ? text : "";
            }

            case 6: {
                String text = sub != null ? sub.location : null;
                return text != null ? text : "";
            }

            default: {
                String text = sub != null ? sub.title : null;
                return text != null ? text : "";
            }
        }
    }

    /**
     * Kinds 1, 4 and 8 keep only assignments, only exams, or every other grade type before
     * weighting; any other kind weights the whole list. A null list throws NullPointerException
     * from checkNotNull.
     */
    public final BigDecimal filterGrades(final List<Grade> grades) {
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNull(grades);
                ArrayList<Grade> assignments = new ArrayList<>();
                for (Grade grade : grades) {
                    if (grade.gradeType == GradeType.ASSIGNMENT) {
                        assignments.add(grade);
                    }
                }
                return GradeMath.computeWeightedGrade(assignments);
            }
            case 4: {
                Intrinsics.checkNotNull(grades);
                ArrayList<Grade> exams = new ArrayList<>();
                for (Grade grade : grades) {
                    if (grade.gradeType == GradeType.EXAM) {
                        exams.add(grade);
                    }
                }
                return GradeMath.computeWeightedGrade(exams);
            }

            case 8: {
                Intrinsics.checkNotNull(grades);
                ArrayList<Grade> others = new ArrayList<>();
                for (Grade grade : grades) {
                    GradeType type = grade.gradeType;
                    // Grades with a null type also land here, since null equals neither EXAM nor
                    // ASSIGNMENT.
                    if (type != GradeType.EXAM && type != GradeType.ASSIGNMENT) {
                        others.add(grade);
                    }
                }
                return GradeMath.computeWeightedGrade(others);
            }
        }

        Intrinsics.checkNotNull(grades);
        return GradeMath.computeWeightedGrade((Collection<Grade>) grades);
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 2 and 5 return through ex; kind 5 leaves it null when the subject is null.
        Object ex = null;

        switch (kind) {
            case 0:
                Boolean value = (Boolean) arg;
                // Only Boolean.TRUE gives 4096; false and null both give 1024.
                return Intrinsics.areEqual(value, Boolean.TRUE) ? 4096 : 1024;

            case 1:
                return filterGrades((List<Grade>) arg);

            case 2:
                Subject colorSubject = (Subject) arg;
                SubjectColor col = colorSubject != null ? colorSubject.color : null;

                // A null subject, or a subject with no color, falls back to SubjectColor.DEFAULT,
                // so kind 2 never returns null.
                ex = col != null ? col : SubjectColor.DEFAULT;
                return ex;

            case 3:
                // Unlike kinds 6 and 7, this returns the instructor object itself, and it returns
                // null rather than "" when the instructor is absent.
                return arg != null ? ((Subject) arg).instructor : null;

            case 4:
                return filterGrades((List<Grade>) arg);

            case 5:
                Subject weightSubject = (Subject) arg;
                if (weightSubject != null) {
                    ex = weightSubject.description;
                }
                return ex;

            case 6:
                return selectText((Subject) arg);

            case 7:
                return selectText((Subject) arg);

            case 8:
                return filterGrades((List<Grade>) arg);

            case 9:
                List<Grade> recent = (List<Grade>) arg;
                Intrinsics.checkNotNull(recent);

                // sortedWith builds a new sorted list and leaves the input as it was. take then
                // yields at most three entries, fewer when the list is shorter; for example, two
                // grades give a two-element list.
                return CollectionsKt.take(
                        CollectionsKt.sortedWith(recent, new GradeComparator(1)),
                        3);

            default:
                return filterGrades((List<Grade>) arg);
        }
    }
}
