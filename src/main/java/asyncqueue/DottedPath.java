/*
 * Immutable linked path in which each node points to its parent and records its depth, so toString
 * can rebuild the dot-joined path.
 */
package asyncqueue;

public final class DottedPath {
    public static final DottedPath EMPTY = new DottedPath(null, null, 0);
    public final DottedPath parent;
    public final String segment;
    public final int depth;

    public DottedPath(DottedPath parent, String segment, int depth) {
        this.parent = parent;
        this.segment = segment;
        this.depth = depth;
    }

    @Override
    public final String toString() {
        int depth = this.depth;
        if (depth == 0) {
            return "";
        }
        String segment = this.segment;
        if (depth == 1) {
            return segment;
        }
        // For example, parent "a" at depth 1 with segment "b" at depth 2 gives "a.b".
        return this.parent.toString() + "." + segment;
    }
}
