/*
 * Recomputes a seven-source combination for combine7. Whichever source fires, the observer rereads
 * all seven current values and stores the combiner's result in output. The constructor takes some
 * sources as MutableLiveData but keeps them all as LiveData, since only their values are read.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function7;

public final class SevenSourceObserver implements Observer {
    public final MediatorLiveData output;
    public final Function7 mapFunction;
    public final LiveData s1;
    public final LiveData s2;
    public final LiveData s3;
    public final LiveData s4;
    public final LiveData s5;
    public final LiveData s6;
    public final LiveData s7;

    public SevenSourceObserver(
            MediatorLiveData output,
            Function7 mapFunction,
            MutableLiveData s1,
            MutableLiveData s2,
            LiveData s3,
            LiveData s4,
            MutableLiveData s5,
            LiveData s6,
            LiveData s7
    ) {
        this.output = output;
        this.mapFunction = mapFunction;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.s6 = s6;
        this.s7 = s7;
    }

    /**
     * The changed value t is ignored, and a source with no value yet passes null. Each
     * notification calls mapFunction once, so n source changes mean n calls.
     */
    @Override
    public void onChanged(Object t) {
        output.setValue(mapFunction.invoke(
                s1.getValue(),
                s2.getValue(),
                s3.getValue(),
                s4.getValue(),
                s5.getValue(),
                s6.getValue(),
                s7.getValue()
        ));
    }
}
