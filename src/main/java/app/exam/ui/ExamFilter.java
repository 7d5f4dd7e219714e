/*
 * Filters the exam list from four inputs: the full list, today's date, an upcoming-only flag and a
 * search text. The two filters run in sequence, each on the previous result. When neither applies,
 * the input list is returned unchanged.
 */
package app.exam.ui;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import app.lang.Helpers;
import app.torlatix.models.Exam;
import kotlin.text.StringsKt;

public final class ExamFilter extends Lambda implements Function4 {
    public static final ExamFilter filter = new ExamFilter(4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List allExams = (List) obj;
        LocalDate today = (LocalDate) obj2;
        Boolean showFinishedOnly = (Boolean) obj3;
        String query = (String) obj4;
        Helpers.checkNotNull(allExams);
        // With the flag TRUE, only exams dated today or later are kept: of exams dated yesterday,
        // today and tomorrow, two remain.
        if (Helpers.areEqual(showFinishedOnly, Boolean.TRUE)) {
            Iterable source = allExams;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                Exam t = (Exam) element;
                if (t.date.compareTo(today) >= 0) {
                    filtered.add(element);
                }
            }
            List it = (List) filtered;
            allExams = it;
        }
        if (query != null && !StringsKt.isBlank(query)) {
            Iterable source2 = allExams;
            Collection filtered2 = new ArrayList();
            for (Object element2 : source2) {
                Exam t2 = (Exam) element2;
                // Matching ignores case and looks in both the exam title and its subject's title,
                // so the query "bio" finds a title of "Biology Final".
                if (StringsKt.contains(t2.title, query, true) || StringsKt.contains(t2.subject.title, query, true)) {
                    filtered2.add(element2);
                }
            }
            List it2 = (List) filtered2;
            allExams = it2;
        }
        return allExams;
    }

    public ExamFilter(int i) {
        super(i);
    }
}
