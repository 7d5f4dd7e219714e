package app.query;

import java.util.Map;

/**
 * Stand-in for Firestore's query Filter (the firestore library is not served here). Each filter
 * decides for itself whether a stored document matches.
 */
public abstract class Filter {
    /** Note the order: the value comes first, the field second. */
    public static Filter equalTo(Object value, String field) {
        return new FieldFilter(FieldPath.of(field), app.store.Operator.EQUAL, value);
    }

    public abstract boolean matches(Map<String, Object> data);
}
