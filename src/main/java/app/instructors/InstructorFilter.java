/*
 * Narrows an instructor list in two passes for the instructors LiveData. First, when the
 * show-current flag is true, it keeps instructors who teach at least one class in the entries
 * list. Then, when the query is not blank, it keeps instructors whose name or specialization
 * contains the query, ignoring case. The single INSTANCE is passed to combine4 with the
 * instructors, classes, show-current and query sources. Each pass builds a new ArrayList, so the
 * input list itself is returned when neither pass applies.
 */
package app.instructors;

import app.util.AppUtils;
import app.torlatix.models.Instructor;
import app.torlatix.models.CourseClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InstructorFilter extends Lambda implements Function4 {
    /**
     * Arity 4 is the number of arguments invoke takes, matching the four LiveData sources it is
     * combined with.
     */
    public static final InstructorFilter INSTANCE = new InstructorFilter(4);

    @Override
    public final Object invoke(Object instructorsArg, Object entriesArg, Object showCurrentArg, Object queryArg) {
        List list = (List) instructorsArg;
        List entries = (List) entriesArg;
        Boolean showCurrent = (Boolean) showCurrentArg;
        String query = (String) queryArg;
        // A null instructor list throws NullPointerException here, while a null entries list and a
        // null query are handled below.
        Objects.requireNonNull(list);
        // Keep only instructors that teach one of the given entries
        if (AppUtils.isTrue(showCurrent)) {
            Iterable iterable = (Iterable) list;
            ArrayList filtered = new ArrayList<>();
            for (Object item : iterable) {
                Instructor instructor = (Instructor) item;
                // A null entries list is treated as empty, and an empty one skips every
                // instructor, so with show-current on and no classes the result is an empty list.
                Iterable entryIterable = (Iterable) (entries == null ? EmptyList.INSTANCE : entries);
                if (entryIterable instanceof Collection && ((Collection) entryIterable).isEmpty()) {
                    continue;
                }
                for (CourseClass entry : (Iterable<CourseClass>) entryIterable) {
                    Instructor entryInstructor = entry.subject.instructor;
                    // Ids are compared with Objects.equals, so an entry whose subject has no
                    // instructor matches an instructor whose id is null; the break adds each
                    // instructor at most once, however many classes it teaches.
                    if (Objects.equals(entryInstructor != null ? entryInstructor.id : null, instructor.id)) {
                        filtered.add(item);
                        break;
                    }
                }
            }
            list = filtered;
        }
        if (query != null && !StringsKt.isBlank(query)) {
            Iterable iterable = (Iterable) list;
            ArrayList filtered = new ArrayList<>();
            for (Object item : iterable) {
                Instructor instructor = (Instructor) item;
                // Uses a case-insensitive contains on both fields, so the query "math" keeps an
                // instructor whose specialization is "Mathematics".
                if (!StringsKt.contains(instructor.name, query, true) && !StringsKt.contains(instructor.specialization, query, true)) {
                    continue;
                }
                filtered.add(item);
            }
            list = filtered;
        }
        return list;
    }

    public InstructorFilter(int arity) {
        super(arity);
    }
}
