package model;

import java.util.List;

/**
 * Part of the Firestore stand-in: Firestore's field path (the segments of a field inside a
 * document, "a.b.c"), which the data reader adds to the field mask of a write.
 */
public final class FieldPathModel extends BasePath {
    public FieldPathModel(List<String> segments) {
        super(segments);
    }

    @Override
    protected BasePath create(List<String> segments) {
        return new FieldPathModel(segments);
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
