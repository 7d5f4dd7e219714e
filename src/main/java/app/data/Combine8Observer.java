/*
 * Combines eight LiveData sources into one mediator value: two plain LiveData followed by the
 * ExamsState, GradesLiveData, TimetableLiveData, AssignmentsState, UserSemesterLiveData and
 * SettingsPreference sources. Whenever an observed source changes, all eight current values are
 * read and passed to EightHashFunction.hashOf, and its result becomes the mediator's value. The
 * mapping is fixed rather than supplied by the caller.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.sync.AssignmentsState;
import app.sync.ExamsState;
import app.sync.GradesLiveData;
import app.sync.TimetableLiveData;
import app.sync.UserSemesterLiveData;
import app.widget.SettingsPreference;

public final class Combine8Observer implements Observer {

  public final MediatorLiveData mediator;

  public final EightHashFunction mapFunction;

  public final LiveData s1;

  public final LiveData s2;

  public final LiveData s3;

  public final LiveData s4;

  public final LiveData s5;

  public final LiveData s6;

  public final LiveData s7;

  public final LiveData s8;

  /**
   * Only the mediator and the sources are taken as arguments; EightHashFunction.INSTANCE is filled
   * in here, and the order of the eight source parameters becomes the order s1 to s8 seen by
   * hashOf.
   */
  public Combine8Observer(MediatorLiveData mediatorLiveData, LiveData liveData, LiveData liveData2, ExamsState examsState, GradesLiveData gradesLiveData, TimetableLiveData timetableLiveData, AssignmentsState assignmentsState, UserSemesterLiveData userSemesterLiveData, SettingsPreference settingsPreference) {
    EightHashFunction instance = EightHashFunction.INSTANCE;
    this.mediator = mediatorLiveData;
    this.mapFunction = instance;
    this.s1 = liveData;
    this.s2 = liveData2;
    this.s3 = examsState;
    this.s4 = gradesLiveData;
    this.s5 = timetableLiveData;
    this.s6 = assignmentsState;
    this.s7 = userSemesterLiveData;
    this.s8 = settingsPreference;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    MutableLiveData mutableLiveData = this.mediator;
    hf.z_2.p(mutableLiveData, "$this_apply");
    EightHashFunction eightHashFunction = this.mapFunction;
    hf.z_2.p(eightHashFunction, "$mapFunction");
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
    // hashOf is called statically with the values in order s1 to s8, the changed value obj is
    // ignored, and any source never set contributes null.
    mutableLiveData.setValue(EightHashFunction.hashOf(liveData.getValue(), liveData2.getValue(), liveData3.getValue(), liveData4.getValue(), liveData5.getValue(), liveData6.getValue(), liveData7.getValue(), liveData8.getValue()));
  }
}
