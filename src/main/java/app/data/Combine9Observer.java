/*
 * Recomputes a MediatorLiveData from nine LiveData sources: whenever any observed source changes,
 * the current values of all nine are read, passed in order s1 to s9 to the nine-argument map
 * function, and the mapped result replaces the mediator's value through setValue. The observer
 * keeps no state besides the references it was built with.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class Combine9Observer implements Observer {

  public final MediatorLiveData mediator;

  public final kotlin.jvm.functions.Function9 mapFunction;

  public final LiveData s1;

  public final LiveData s2;

  public final LiveData s3;

  public final LiveData s4;

  public final LiveData s5;

  public final LiveData s6;

  public final LiveData s7;

  public final LiveData s8;

  public final LiveData s9;

  /**
   * Parameters after the map function map one to one onto s1 to s9, and that order is the order of
   * the map function's arguments, so swapping two sources swaps their positions in the call.
   */
  public Combine9Observer(MediatorLiveData mediatorLiveData, kotlin.jvm.functions.Function9 function9, LiveData liveData, LiveData liveData2, LiveData liveData3, LiveData liveData4, LiveData liveData5, LiveData liveData6, LiveData liveData7, LiveData liveData8, LiveData liveData9) {
    this.mediator = mediatorLiveData;
    this.mapFunction = function9;
    this.s1 = liveData;
    this.s2 = liveData2;
    this.s3 = liveData3;
    this.s4 = liveData4;
    this.s5 = liveData5;
    this.s6 = liveData6;
    this.s7 = liveData7;
    this.s8 = liveData8;
    this.s9 = liveData9;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    MutableLiveData mutableLiveData = this.mediator;
    hf.z_2.p(mutableLiveData, "$this_apply");
    kotlin.jvm.functions.Function9 function9 = this.mapFunction;
    hf.z_2.p(function9, "$mapFunction");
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
    LiveData liveData6 = this.s6;
    hf.z_2.p(liveData6, "$s6");
    LiveData liveData7 = this.s7;
    hf.z_2.p(liveData7, "$s7");
    LiveData liveData8 = this.s8;
    hf.z_2.p(liveData8, "$s8");
    LiveData liveData9 = this.s9;
    hf.z_2.p(liveData9, "$s9");
    // obj is ignored, so every change re-reads all nine; a source with no value yet contributes
    // null, which the map function has to accept.
    mutableLiveData.setValue(function9.invoke(liveData.getValue(), liveData2.getValue(), liveData3.getValue(), liveData4.getValue(), liveData5.getValue(), liveData6.getValue(), liveData7.getValue(), liveData8.getValue(), liveData9.getValue()));
  }
}
