/*
 * Holds the exam list for the current user and semester. It starts from CacheStoreKt.getCacheExams
 * and, while active, re-registers an exams query whenever the semester id changes. A blank
 * semester or user id instead saves and publishes an empty list. As in the grades variant, the
 * user id is read at change time rather than observed.
 */
package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.data.CacheStoreKt;
import app.remote.RemoteStore;

import com.valmevel.torlatix.App;

import java.util.Collection;

public final class GradesLiveData extends MediatorLiveData implements Observer {
  public final Context context;
  public final LiveData userIdSource;
  public final LiveData semesterIdSource;
  public ga.w_2 registration;
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public GradesLiveData(App context, LiveData userId, LiveData semesterId) {
    // initialValue is static because the superclass constructor needs the cached exams before any
    // field is set.
    super(initialValue(context, userId, semesterId));
    this.context = context;
    this.userIdSource = userId;
    this.semesterIdSource = semesterId;
  }

  private static Object initialValue(App context, LiveData userId, LiveData semesterId) {
    hf.z_2.p(context, "context");
    hf.z_2.p(userId, "userId");
    hf.z_2.p(semesterId, "semesterId");
    return CacheStoreKt.getCacheExams(context);
  }

  @Override
  public final void onChanged(Object obj) {
    String semesterId = (String) obj;
    ga.w_2 registration = this.registration;
    if (registration != null) {
      registration.a();
    }
    this.registration = null;
    String value = (String) this.userIdSource.getValue();
    // A query is registered only when both ids are present and fail zf.p_2.l0. The user id is
    // taken from userIdSource's current value, which may not have arrived yet.
    if (semesterId == null
        || zf.p_2.l0(semesterId)
        || value == null
        || zf.p_2.l0(value)) {
      java.util.List emptyList = hf.o_2.a;
      // The exam cache is overwritten with hf.o_2.a even if it already matches, but observers are
      // notified only when the list was not empty.
      CacheStoreKt.saveCacheExams(this.context, emptyList);
      Object obj2 = getValue();
      hf.z_2.m(obj2);
      if (!((Collection) obj2).isEmpty()) {
        setValue(emptyList);
      }
    } else {
      // The result of registering the exams query becomes the registration that onChanged and
      // onInactive later drop through a().
      this.registration = RemoteStore.examsQuery(value, semesterId).c("date", 1).a(new SnapshotCallback(this, 4));
    }
  }

  @Override
  public final void onActive() {
    super.onActive();
    // The semester id is observed only while active. Adding the source delivers its current value
    // to onChanged, if it has one.
    addSource(this.semesterIdSource, this);
  }

  @Override
  public final void onInactive() {
    removeSource(this.semesterIdSource);
    ga.w_2 registration = this.registration;
    if (registration != null) {
      registration.a();
    }
    this.registration = null;
    super.onInactive();
  }
}
