package app.query;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's composite filter (the firestore library is not served here): joins
 * filters with AND (operator 1) or OR (operator 2).
 */
public class CompositeFilter extends Filter {
    public final List<Filter> filters;
    public final int operator;

    public CompositeFilter(List<Filter> filters, int operator) {
        this.filters = filters;
        this.operator = operator;
    }

    @Override
    public boolean matches(Map<String, Object> data) {
        if (operator == 2) {
            for (Filter f : filters) {
                if (f.matches(data)) {
                    return true;
                }
            }
            return false;
        }
        for (Filter f : filters) {
            if (!f.matches(data)) {
                return false;
            }
        }
        return true;
    }
}
