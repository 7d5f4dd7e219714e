/*
 * Builds derived LiveData values from several sources. Each combineN creates a MediatorLiveData
 * and registers one shared observer on every source. It then passes the mediator through
 * LiveDataUtils.wrap and seeds it at once with the combiner applied to the sources' present
 * values. combineWithDelay adds a DebounceEmitter on top of combine2. skipInitialEmission routes a
 * mediator through a shared first-emission flag.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.d1_2;
import app.sync.CombinedSourceObserver;
import asyncqueue.TaskRunnable;
import ui.semesters.FunctionObserver;
import util.LiveDataUtils;

public final class LiveDataCombineKt {
    /**
     * The seed is written with setValue, so every combineN must be called on the main thread. A
     * source that holds no value yet reaches the combiner as null.
     */
    public static MediatorLiveData combine4(
            MutableLiveData s1,
            LiveData s2,
            LiveData s3,
            MutableLiveData s4,
            kotlin.jvm.functions.Function4 combiner) {
        MediatorLiveData result = new MediatorLiveData();

        CombinedSourceObserver observer = new CombinedSourceObserver(result, combiner, s1,s2, s3, s4);
        result.addSource(s1, observer);
        result.addSource(s2, observer);
        result.addSource(s3, observer);
        result.addSource(s4, observer);
        // The observer keeps the mediator from before this call, so later recomputations go to it,
        // while the seed value below is set on whatever wrap returns.
        result = LiveDataUtils.wrap(result);
        Object v1 = s1.getValue();
        Object v2 = s2.getValue();
        Object v3 = s3.getValue();

        // The combiner runs here once, and may run again when the mediator becomes active and its
        // sources deliver their current values.
        Object combinerResult = combiner.invoke(
                v1,
                v2,
                v3,
                s4.getValue());
        result.setValue(combinerResult);
        return result;
    }
    /**
     * Takes the same steps as combine4 over five sources, but keeps the wrapped mediator in its
     * own variable instead of replacing result.
     */
    public static MediatorLiveData combine5(
            MutableLiveData s1,
            LiveData s2,
            MutableLiveData s3,
            MutableLiveData s4,
            LiveData s5,
            kotlin.jvm.functions.Function5 combiner) {

        MediatorLiveData result = new MediatorLiveData();

        Combine5Observer observer = new Combine5Observer(result, combiner, s1,s2, s3, s4, s5);
        result.addSource(s1, observer);
        result.addSource(s2, observer);
        result.addSource(s3, observer);
        result.addSource(s4, observer);
        result.addSource(s5, observer);
        MediatorLiveData distinct = LiveDataUtils.wrap(result);
        Object v1 = s1.getValue();
        Object v2 = s2.getValue();
        Object v3 = s3.getValue();
        Object v4 = s4.getValue();

        Object combinerResult = combiner.invoke(
                v1,
                v2,
                v3,
                v4,
                s5.getValue());
        distinct.setValue(combinerResult);
        return distinct;
    }

    public static MediatorLiveData combine7(
            MutableLiveData s1,
            MutableLiveData s2,
            LiveData s3,
            LiveData s4,
            MutableLiveData s5,
            LiveData s6,
            LiveData s7,
            kotlin.jvm.functions.Function7 combiner) {

        MediatorLiveData result = new MediatorLiveData();

        SevenSourceObserver observer = new SevenSourceObserver(result, combiner, s1,s2, s3, s4, s5, s6, s7);
        result.addSource(s1, observer);
        result.addSource(s2, observer);
        result.addSource(s3, observer);
        result.addSource(s4, observer);
        result.addSource(s5, observer);
        result.addSource(s6, observer);
        result.addSource(s7, observer);
        result = LiveDataUtils.wrap(result);
        result.setValue(combiner.invoke(
                s1.getValue(),
                s2.getValue(),
                s3.getValue(),
                s4.getValue(),
                s5.getValue(),
                s6.getValue(),
                s7.getValue()));
        return result;
    }
    /**
     * All nine sources share one observer instance; MediatorLiveData allows the same observer to
     * be added for different sources.
     */
    public static MediatorLiveData combine9(LiveData s1, LiveData s2, LiveData s3, LiveData s4, LiveData s5, LiveData s6, LiveData s7, LiveData s8, LiveData s9, kotlin.jvm.functions.Function9 combiner) {
        MediatorLiveData result = new MediatorLiveData();

        Combine9Observer observer = new Combine9Observer(result, combiner, s1, s2, s3, s4, s5, s6, s7, s8, s9);

        result.addSource(s1, observer);
        result.addSource(s2, observer);
        result.addSource(s3, observer);
        result.addSource(s4, observer);
        result.addSource(s5, observer);
        result.addSource(s6, observer);
        result.addSource(s7, observer);
        result.addSource(s8, observer);
        result.addSource(s9, observer);
        result = LiveDataUtils.wrap(result);

        result.setValue(combiner.invoke(s1.getValue(),
                s2.getValue(),
                s3.getValue(),
                s4.getValue(),
                s5.getValue(),
                s6.getValue(),
                s7.getValue(),
                s8.getValue(),
                s9.getValue()));
        return result;
    }

    public static MediatorLiveData combine2(LiveData s1, LiveData s2, kotlin.jvm.functions.Function2 combiner) {
        MediatorLiveData result = new MediatorLiveData();

        Combine2Observer observer = new Combine2Observer(result, combiner,s1,s2);
        result.addSource(s1, observer);
        result.addSource(s2, observer);
        result = LiveDataUtils.wrap(result);
        result.setValue(combiner.invoke(s1.getValue(),s2.getValue()));
        return result;
    }
    /**
     * A one-source map whose returned object already holds mapFunction of the current value when
     * this returns, even before anything observes it.
     */
    public static MediatorLiveData combine1(LiveData s1, kotlin.jvm.functions.Function1 mapFunction) {
        MediatorLiveData result = new MediatorLiveData();
        result.<Object>addSource(s1, new SingleSourceObserver(result, mapFunction,s1));
        result = LiveDataUtils.wrap(result);
        result.setValue(mapFunction.invoke(s1.getValue()));
        return result;
    }
    /**
     * Unlike the combineN functions, output gets no value at creation. The firstEmission flag
     * starts true and is handed to the d1_2 callback for every source update.
     */
    public static MediatorLiveData skipInitialEmission(MediatorLiveData source) {
        MediatorLiveData output = new MediatorLiveData();
        kotlin.jvm.internal.Ref.BooleanRef firstEmission = new kotlin.jvm.internal.Ref.BooleanRef();
        firstEmission.element = true;
        d1_2 onSourceChanged = new d1_2(firstEmission, output);
        output.addSource(source, new FunctionObserver(11, onSourceChanged));
        return output;
    }
    /**
     * Merges two sources into one Integer hash through PairHashFunction, so the result changes
     * when either value changes, except on hash collisions.
     */
    public static MediatorLiveData combineWithDelay(LiveData s1, LiveData s2, Long delayMillis) {
        MediatorLiveData filteredSnapshots;
        MediatorLiveData combined = combine2(s1, s2, PairHashFunction.instance);
        // A null delay returns the hash stream without debouncing.
        if (delayMillis != null) {
            long delay = delayMillis;
            filteredSnapshots  = new MediatorLiveData();
            kotlin.jvm.internal.Ref.BooleanRef firstEmission = new kotlin.jvm.internal.Ref.BooleanRef();
            firstEmission.element = true;
            tf.s_2 pendingValue = new tf.s_2();
            // The holder starts out with the current combined value, before any update replaces
            // it.
            pendingValue.a = combined.getValue();
            // A main-looper Handler keeps delayed runs on the thread where LiveData.setValue is
            // allowed.
            Handler handler = new Handler(Looper.getMainLooper());
            TaskRunnable emitTask = new TaskRunnable(14,filteredSnapshots, pendingValue);
            DebounceEmitter emitter = new DebounceEmitter(firstEmission, filteredSnapshots, handler, emitTask, pendingValue, delay);
            // The first combined update passes straight to filteredSnapshots. After that, each
            // update restarts the delay, so a stream faster than the delay leaves no run due until
            // it pauses.
            filteredSnapshots.addSource(combined, new FunctionObserver(11, emitter));
            combined = filteredSnapshots;
        }
    return combined;
    }
}
