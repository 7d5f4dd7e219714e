package app.rx.operators;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import org.reactivestreams.Subscriber;

/**
 * Subscribes downstream subscribers to the upstream source through an inner subscriber,
 * unless the source can be handled directly.
 */
public final class PrefetchingObservable extends UpstreamObservable {
    public final int prefetch;
    public final Function queueSupplier = Functions.identity();
    public final boolean delayErrors = false;
    public final int bufferSize = 3;

    public PrefetchingObservable(Flowable source, int prefetch) {
        super(source);
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Subscriber s) {
        // When tryScalarXMapSubscribe returns true, source is not subscribed here. Otherwise one
        // FlowableFlatMap merge subscriber gets maxConcurrency 3, buffer size prefetch and
        // delayErrors false.
        if (!FlowableScalarXMap.tryScalarXMapSubscribe(source, s, queueSupplier)) {
            source.subscribe(FlowableFlatMap.subscribe(s, queueSupplier, delayErrors, bufferSize, prefetch));
        }
    }
}
