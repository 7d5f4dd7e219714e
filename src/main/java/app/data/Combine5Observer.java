/*
 * Recomputes a MediatorLiveData from five LiveData sources: each change on any observed source
 * re-reads all five current values, hands them in order s1 to s5 to the five-argument map function
 * and stores the result with setValue.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class Combine5Observer implements Observer {

  public final MediatorLiveData mediator;

  public final kotlin.jvm.functions.Function5 mapFunction;

  public final LiveData s1;

  public final LiveData s2;

  public final LiveData s3;

  public final LiveData s4;

  public final LiveData s5;

  /**
   * s1, s3 and s4 must be MutableLiveData while s2 and s5 may be any LiveData; the constructor's
   * argument order, not the types, decides the position each source takes in the map call.
   */
  public Combine5Observer(MediatorLiveData mediatorLiveData, kotlin.jvm.functions.Function5 function5, MutableLiveData mutableLiveData, LiveData liveData, MutableLiveData mutableLiveData2, MutableLiveData mutableLiveData3, LiveData liveData2) {
    this.mediator = mediatorLiveData;
    this.mapFunction = function5;
    this.s1 = mutableLiveData;
    this.s2 = liveData;
    this.s3 = mutableLiveData2;
    this.s4 = mutableLiveData3;
    this.s5 = liveData2;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    MutableLiveData mutableLiveData = this.mediator;
    hf.z_2.p(mutableLiveData, "$this_apply");
    kotlin.jvm.functions.Function5 function5 = this.mapFunction;
    hf.z_2.p(function5, "$mapFunction");
    LiveData liveData = this.s1;
    hf.z_2.p(liveData, "$s1");
    LiveData liveData2 = this.s2;
    hf.z_2.p(liveData2, "$s2");
    LiveData liveData3 = this.s3;
    hf.z_2.p(liveData3, "$s3");
    LiveData liveData4 = this.s4;
    hf.z_2.p(liveData4, "$s4");
    LiveData liveData5 = this.s5;
    hf.z_2.p(liveData5, "$s5");
    // A source not yet set passes null, and obj is ignored.
    mutableLiveData.setValue(function5.invoke(liveData.getValue(), liveData2.getValue(), liveData3.getValue(), liveData4.getValue(), liveData5.getValue()));
  }
}
