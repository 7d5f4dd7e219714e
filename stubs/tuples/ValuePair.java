package tuples;

/** Stand-in: Kotlin's Pair under the name the merged class app.analytics.EventBridge uses. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
