package mutation;

import java.util.HashSet;
import java.util.Set;

/** Part of the Firestore stand-in: a batch of local writes, by id, and the documents it touches. */
public final class Batch {
    public final int id;
    private final Set<String> keys;

    public Batch(int id, Set<String> keys) {
        this.id = id;
        this.keys = keys;
    }

    public HashSet keys() {
        return new HashSet<>(keys);
    }

    public Set<String> getKeys() {
        return new HashSet<>(keys);
    }
}
