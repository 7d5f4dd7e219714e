package ga;

import app.query.Filter;

import com.google.firebase.firestore.core.DocumentKey;
import com.google.firebase.firestore.core.ResourcePath;
import com.google.firebase.firestore.core.Values;
import com.google.firebase.firestore.core.ViewSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's core query: a collection (or one document) path with its filters, orderings and
 * limit, and the matching of stored documents against them.
 */
public final class y_2 {
    public final ResourcePath path;
    private final List<Filter> filters;
    private final List<String> orderFields;
    private final List<Integer> orderDirections;
    private final long limit;

    private y_2(ResourcePath path, List<Filter> filters, List<String> orderFields, List<Integer> orderDirections, long limit) {
        this.path = path;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    /** The query for every document of a collection, or for one document. */
    public static y_2 a(ResourcePath path) {
        return new y_2(path, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), -1L);
    }

    public y_2 limit(long count) {
        if (count <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + count + ") is invalid. Limit must be positive.");
        }
        return new y_2(path, filters, orderFields, orderDirections, count);
    }

    public y_2 filter(Filter filter) {
        List<Filter> list = new ArrayList<>(filters);
        list.add(filter);
        return new y_2(path, list, orderFields, orderDirections, limit);
    }

    /** Direction 1 is ascending, 2 descending. */
    public y_2 orderBy(String field, int direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Integer> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new y_2(path, filters, fields, directions, limit);
    }

    /** Whether a write to this document path can change the query's result. */
    public boolean covers(ResourcePath documentPath) {
        return path.isDocumentPath() ? path.equals(documentPath) : path.isImmediateParentOf(documentPath);
    }

    /** Runs the query over the stored documents, which are sorted by path. */
    public ViewSnapshot run(Map<ResourcePath, Map<String, Object>> documents) {
        List<Map.Entry<ResourcePath, Map<String, Object>>> matched = new ArrayList<>();
        for (Map.Entry<ResourcePath, Map<String, Object>> e : documents.entrySet()) {
            if (covers(e.getKey()) && matches(e.getValue())) {
                matched.add(e);
            }
        }
        matched.sort((x, y) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int c = Values.compare(Values.field(x.getValue(), orderFields.get(i)), Values.field(y.getValue(), orderFields.get(i)));
                if (c != 0) {
                    return orderDirections.get(i) == 2 ? -c : c;
                }
            }
            // Documents that tie are ordered by their id, in the direction of the last ordering.
            int c = x.getKey().compareTo(y.getKey());
            return !orderDirections.isEmpty() && orderDirections.get(orderDirections.size() - 1) == 2 ? -c : c;
        });
        List<DocumentKey> keys = new ArrayList<>();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<ResourcePath, Map<String, Object>> e : matched) {
            if (limit >= 0 && keys.size() >= limit) {
                break;
            }
            keys.add(new DocumentKey(e.getKey()));
            @SuppressWarnings("unchecked")
            Map<String, Object> copy = (Map<String, Object>) Values.copy(e.getValue());
            data.add(copy);
        }
        return new ViewSnapshot(keys, data);
    }

    private boolean matches(Map<String, Object> document) {
        for (Filter f : filters) {
            if (!f.matches(document)) {
                return false;
            }
        }
        // An ordering leaves out documents that lack the ordered field.
        for (String field : orderFields) {
            if (Values.field(document, field) == Values.MISSING) {
                return false;
            }
        }
        return true;
    }
}
