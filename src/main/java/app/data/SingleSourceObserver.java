/*
 * Maps the single source of combine1 into output, calling mapFunction with s1's current value on
 * each change.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class SingleSourceObserver implements Observer {
    public final MediatorLiveData output;
    public final Function1 mapFunction;
    public final LiveData s1;

    public SingleSourceObserver(
            MediatorLiveData output,
            Function1 mapFunction,
            LiveData s1
    ) {
        this.output = output;
        this.mapFunction = mapFunction;
        this.s1 = s1;
    }

    /**
     * Reads s1.getValue() instead of t, as the multi-source observers do; setValue here needs the
     * main thread.
     */
    @Override
    public void onChanged(Object t) {
        output.setValue(mapFunction.invoke(s1.getValue()));
    }
}
