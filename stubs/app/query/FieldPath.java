package app.query;

/**
 * Stand-in for Firestore's FieldPath (the firestore library is not served here): a field of a
 * document, nested fields joined with dots.
 */
public final class FieldPath {
    public final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return new FieldPath(String.join(".", fieldNames));
    }
}
