package app.rx.operators;

import io.reactivex.Flowable;

/**
 * A reactive operator that references an upstream source.
 */
public abstract class UpstreamObservable extends Flowable {
    public final Flowable source;

    public UpstreamObservable(Flowable observable) {
        // Fails at construction, before any subscription, when the source is null.
        if (observable == null) {
            throw new NullPointerException("source is null");
        }
        this.source = observable;
    }
}
