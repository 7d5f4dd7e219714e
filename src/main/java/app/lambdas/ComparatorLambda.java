package app.lambdas;

import java.util.Comparator;

import app.torlatix.models.Event;
import app.torlatix.models.Exam;

import kotlin.comparisons.ComparisonsKt;

/**
 * The order of one day's items on the agenda (DateFilter): kind 12 orders events and every other
 * kind orders exams, each by start time, as Kotlin's sortedBy does (a null time comes first).
 */
public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 12:
                return ComparisonsKt.compareValues(((Event) first).startTime, ((Event) second).startTime);
            default:
                return ComparisonsKt.compareValues(((Exam) first).startTime, ((Exam) second).startTime);
        }
    }
}
