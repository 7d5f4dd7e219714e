/*
 * Holds ten shared two-argument functions that the add-subject screen uses to combine its live
 * data. The kind in each static instance picks what invoke computes. Kinds 0 and 1 give booleans
 * from the edit mode. Kinds 2 and 4 keep the grades of one subject, and 2 also orders them. Kinds
 * 3 and 5 replace a subject with the entry in a list that has the same uuid. Kinds 6 to 9 format
 * an amount.
 */
package app.grades.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.format.GradeFormatter;
import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Instructor;
import app.torlatix.models.Subject;
import app.ui.EditMode;

// Two-argument functions used to combine the add-subject screen's live data; kind selects which.
public final class AddSubjectPredicates extends tf.j_2 implements sf.p_2 {
    /**
     * Kind 0 takes (EditMode, name); kind 1 takes (EditMode, Instructor).
     */
    public static final AddSubjectPredicates canSaveSubject = new AddSubjectPredicates(0);
    public static final AddSubjectPredicates canPickColor = new AddSubjectPredicates(1);
    /**
     * Kind 2 takes (Subject, grade list), with the subject first.
     */
    public static final AddSubjectPredicates matchesSubject = new AddSubjectPredicates(2);
    /**
     * filterByName runs kind 3, the subject lookup with the list first. filterByColor runs kind 4,
     * the grade filter with the list first.
     */
    public static final AddSubjectPredicates filterByName = new AddSubjectPredicates(3);
    public static final AddSubjectPredicates filterByColor = new AddSubjectPredicates(4);
    public static final AddSubjectPredicates findMatchCombiner = new AddSubjectPredicates(5);
    public static final AddSubjectPredicates formatAmountFirst = new AddSubjectPredicates(6);
    public static final AddSubjectPredicates formatAmountSecond = new AddSubjectPredicates(7);
    public static final AddSubjectPredicates formatAmountThird = new AddSubjectPredicates(8);
    public static final AddSubjectPredicates formatAmountFourth = new AddSubjectPredicates(9);
    public final int kind;

    public AddSubjectPredicates(int kind) {
        super(2);
        this.kind = kind;
    }

    // A zero amount is shown as "-".
    public final String formatAmount(BigDecimal amount, GradingSystem gradingSystem) {
        int kind = this.kind;
        String text = "-";
        switch (kind) {
            case 6:
                // All four cases run the same steps. An amount that hf.z_2.g matches with
                // BigDecimal.ZERO keeps the dash; any other amount goes to GradeFormatter together
                // with the grading system.
                if (!hf.z_2.g(amount, BigDecimal.ZERO)) {
                    text = GradeFormatter.format(amount, gradingSystem);
                }
                return text;
            case 7:
                if (!hf.z_2.g(amount, BigDecimal.ZERO)) {
                    text = GradeFormatter.format(amount, gradingSystem);
                }
                return text;
            case 8:
                if (!hf.z_2.g(amount, BigDecimal.ZERO)) {
                    text = GradeFormatter.format(amount, gradingSystem);
                }
                return text;
            default:
                if (!hf.z_2.g(amount, BigDecimal.ZERO)) {
                    text = GradeFormatter.format(amount, gradingSystem);
                }
                return text;
        }
    }

    // Returns the subject in the list with the same id, or the given subject when there is none.
    public final Subject findMatch(Subject subject, List list) {
        int kind = this.kind;
        Object match = null;
        switch (kind) {
            case 3:
                // A null list skips the search, and the subject argument is returned unchanged.
                if (list != null) {
                    for (Object item : list) {
                        // List entries are cast to Subject, so the list must hold only subjects.
                        // The first entry whose uuid passes the test wins, and the loop stops
                        // there.
                        if (hf.z_2.g(((Subject) item).uuid, subject != null ? subject.uuid : null)) {
                            match = item;
                            break;
                        }
                    }
                    Subject found = (Subject) match;
                    if (found == null) {
                        return subject;
                    }
                    subject = found;
                    return subject;
                }
                return subject;
            default:
                if (list != null) {
                    for (Object item : list) {
                        if (hf.z_2.g(((Subject) item).uuid, subject != null ? subject.uuid : null)) {
                            match = item;
                            break;
                        }
                    }
                    Subject found = (Subject) match;
                    if (found == null) {
                        return subject;
                    }
                    subject = found;
                    return subject;
                }
                return subject;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        boolean result = true;
        switch (kind) {
            case 0: {
                EditMode mode = (EditMode) first;
                String name = (String) second;
                // Returns false only outside VIEWING when the name is null or zf.p_2.l0 holds for
                // it. For example, ADDING with a null name gives false, while VIEWING with a null
                // name gives true.
                return mode != EditMode.VIEWING && (name == null || zf.p_2.l0(name)) ? false : result;
            }
            case 1: {
                EditMode mode = (EditMode) first;
                Instructor instructor = (Instructor) second;
                // Returns false in VIEWING or when there is no instructor. For example, ADDING
                // with an instructor gives true.
                return mode == EditMode.VIEWING || instructor == null ? false : result;
            }
            case 2: {
                Subject subject = (Subject) first;
                List list = (List) second;
                ArrayList matching = new ArrayList<>();
                // Each grade is cast and matched on its subject's uuid. The list itself is
                // iterated without a null check.
                for (Object item : list) {
                    if (hf.z_2.g(((Grade) item).subject.uuid, subject != null ? subject.uuid : null)) {
                        matching.add(item);
                    }
                }
                // The matching grades, together with GradeComparator(0), go to hf.m_2.B0, and its
                // result is returned as is.
                return hf.m_2.B0(matching, new GradeComparator(0));
            }
            case 3: {
                // The argument order here is list first, then subject, the reverse of kind 2.
                List list = (List) first;
                return findMatch((Subject) second, list);
            }
            case 4: {
                List list = (List) first;
                Subject subject = (Subject) second;
                ArrayList matching = new ArrayList<>();
                for (Object item : list) {
                    if (hf.z_2.g(((Grade) item).subject.uuid, subject != null ? subject.uuid : null)) {
                        matching.add(item);
                    }
                }
                // Unlike kind 2, the matches are returned in their original list order, with no
                // comparator.
                return matching;
            }
            case 5: {
                List list = (List) first;
                return findMatch((Subject) second, list);
            }
            case 6:
                // Kinds 6 to 9 and any unlisted kind treat the first argument as the amount and
                // the second as the grading system.
                return formatAmount((BigDecimal) first, (GradingSystem) second);
            case 7:
                return formatAmount((BigDecimal) first, (GradingSystem) second);
            case 8:
                return formatAmount((BigDecimal) first, (GradingSystem) second);
            default:
                return formatAmount((BigDecimal) first, (GradingSystem) second);
        }
    }
}
