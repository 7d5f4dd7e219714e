package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the Firestore stand-in: the base of Firestore's paths (a list of segments), as the data
 * reader of the merged class app.analytics.EventBridge walks it: isEmpty, and append, which gives
 * a path of the same kind one segment longer.
 */
public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    protected abstract BasePath create(List<String> segments);

    public final boolean isEmpty() {
        return segments.isEmpty();
    }

    public final BasePath append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return create(longer);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && segments.equals(((BasePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
