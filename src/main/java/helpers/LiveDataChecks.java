package helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import hf.Intrinsics;

/**
 * Start of a two-source combined LiveData: both sources must be present (each is checked under its
 * name) before the empty mediator that will hold the combined value is made.
 */
public final class LiveDataChecks {
    private LiveDataChecks() {}

    public static MediatorLiveData newMediator(LiveData first, String firstName, LiveData second, String secondName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return new MediatorLiveData();
    }
}
