/*
 * Recomputes a MediatorLiveData from two LiveData sources: added as observer of either source,
 * each change reads both sources' current values, passes them as s1, s2 to the map function and
 * sets the result on the mediator.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class Combine2Observer implements Observer {

  public final MediatorLiveData mediator;

  public final kotlin.jvm.functions.Function2 mapFunction;

  public final LiveData s1;

  public final LiveData s2;

  public Combine2Observer(MediatorLiveData mediatorLiveData, kotlin.jvm.functions.Function2 function2, LiveData liveData, LiveData liveData2) {
    this.mediator = mediatorLiveData;
    this.mapFunction = function2;
    this.s1 = liveData;
    this.s2 = liveData2;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    MutableLiveData mutableLiveData = this.mediator;
    hf.z_2.p(mutableLiveData, "$this_apply");
    kotlin.jvm.functions.Function2 function2 = this.mapFunction;
    hf.z_2.p(function2, "$mapFunction");
    LiveData liveData = this.s1;
    hf.z_2.p(liveData, "$s1");
    LiveData liveData2 = this.s2;
    hf.z_2.p(liveData2, "$s2");
    // The changed value obj is ignored, and a source that has never been set gives null from
    // getValue().
    mutableLiveData.setValue(function2.invoke(liveData.getValue(), liveData2.getValue()));
  }
}
