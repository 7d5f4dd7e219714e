/*
 * Recomputes a MediatorLiveData from three LiveData sources: on any change it re-reads all three
 * current values, passes them as s1, s2, s3 to the three-argument map function and sets the mapped
 * result on the mediator.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class Combine3Observer implements Observer {

  public final MediatorLiveData mediator;

  public final kotlin.jvm.functions.Function3 mapFunction;

  public final LiveData s1;

  public final LiveData s2;

  public final LiveData s3;

  /**
   * The second constructor argument must be a MutableLiveData, and the argument order fixes which
   * map function parameter each source fills.
   */
  public Combine3Observer(MediatorLiveData mediatorLiveData, kotlin.jvm.functions.Function3 function3, LiveData liveData, MutableLiveData mutableLiveData, LiveData liveData2) {
    this.mediator = mediatorLiveData;
    this.mapFunction = function3;
    this.s1 = liveData;
    this.s2 = mutableLiveData;
    this.s3 = liveData2;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    MutableLiveData mutableLiveData = this.mediator;
    hf.z_2.p(mutableLiveData, "$this_apply");
    kotlin.jvm.functions.Function3 function3 = this.mapFunction;
    hf.z_2.p(function3, "$mapFunction");
    LiveData liveData = this.s1;
    hf.z_2.p(liveData, "$s1");
    LiveData liveData2 = this.s2;
    hf.z_2.p(liveData2, "$s2");
    LiveData liveData3 = this.s3;
    hf.z_2.p(liveData3, "$s3");
    // obj is ignored, and unset sources contribute null.
    mutableLiveData.setValue(function3.invoke(liveData.getValue(), liveData2.getValue(), liveData3.getValue()));
  }
}
