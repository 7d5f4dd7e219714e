package app.rx.operators;

import ke.d_2;

/**
 * A reactive operator that references an upstream source.
 */
public abstract class UpstreamObservable extends d_2 {
    public final d_2 source;

    public UpstreamObservable(d_2 observable) {
        // Fails at construction, before any subscription, when the source is null.
        if (observable == null) {
            throw new NullPointerException("source is null");
        }
        this.source = observable;
    }
}
