/*
 * Keeps output equal to one Integer hash of six sources. On any change it rereads all six current
 * values and stores SixHashFunction.hashOf of them, taken in s1 to s6 order.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SixSourceObserver implements Observer {
    public final MediatorLiveData output;
    public final SixHashFunction mapFunction = SixHashFunction.instance;
    public final LiveData s1;
    public final LiveData s2;
    public final LiveData s3;
    public final LiveData s4;
    public final LiveData s5;
    public final LiveData s6;

    public SixSourceObserver(
            MediatorLiveData output,
            LiveData s1,
            MediatorLiveData s2,
            LiveData s3,
            LiveData s4,
            LiveData s5,
            LiveData s6
    ) {
        this.output = output;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.s6 = s6;
    }

    /**
     * Equal sets of six values always give the same Integer, so the output value repeats whenever
     * the sources return to an earlier state. The second source is taken as a MediatorLiveData but
     * read like the rest.
     */
    @Override
    public void onChanged(Object t) {
        output.setValue(SixHashFunction.hashOf(
                s1.getValue(),
                s2.getValue(),
                s3.getValue(),
                s4.getValue(),
                s5.getValue(),
                s6.getValue()));
    }
}
