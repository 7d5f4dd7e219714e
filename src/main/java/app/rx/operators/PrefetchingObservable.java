package app.rx.operators;

import oe.c_2;

/**
 * Subscribes downstream subscribers to the upstream source through an inner subscriber,
 * unless the source can be handled directly.
 */
public final class PrefetchingObservable extends UpstreamObservable {
    public final int prefetch;
    public final c_2 queueSupplier = qe.b_2.a;
    public final boolean delayErrors = false;
    public final int bufferSize = 3;

    public PrefetchingObservable(SourceObservable source, int prefetch) {
        super(source);
        this.prefetch = prefetch;
    }

    @Override
    public final void e(fh.b_2 s) {
        // When e0 returns true, source is not subscribed here. Otherwise one inner subscriber gets
        // prefetch, buffer size 3 and delayErrors false.
        if (!tc.l_2.e0(source, s, queueSupplier)) {
            source.d(new AssignmentsViewModel(s, queueSupplier, delayErrors, bufferSize, prefetch));
        }
    }
}
