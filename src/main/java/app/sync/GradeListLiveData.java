/*
 * Holds the grade list for the current user and semester. It starts from JSON cached under
 * "__cache_grades" and, while active, follows semester id changes. Each semester change drops the
 * previous registration. A blank semester or user id clears the cache and the value, and otherwise
 * a new grades query is registered. The user id is only read at that moment, not observed, so a
 * change of user alone does not trigger re-registration.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.data.CacheStoreKt;
import app.remote.RemoteStore;
import app.torlatix.models.Grade;

import com.valmevel.torlatix.App;

import java.util.Collection;
import java.util.List;

public final class GradeListLiveData extends MediatorLiveData implements Observer {
  public final Context context;
  public final LiveData userIdSource;
  public final LiveData semesterIdSource;
  public ga.w_2 registration;
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public GradeListLiveData(App context, LiveData userId, LiveData semesterId) {
    // The cache is loaded in a static helper because the superclass constructor must receive the
    // initial value before any field is assigned.
    super(loadCachedGrades(context, userId, semesterId));
    this.context = context;
    this.userIdSource = userId;
    this.semesterIdSource = semesterId;
  }

  private static List loadCachedGrades(App context, LiveData userId, LiveData semesterId) {
    String str;
    hf.z_2.p(context, "context");
    hf.z_2.p(userId, "userId");
    hf.z_2.p(semesterId, "semesterId");
    SharedPreferences appSharedPreferences = CacheStoreKt.getAppSharedPreferences(context);
    java.util.List emptyList = hf.o_2.a;
    // A missing key reads as "[]", so a fresh install starts with an empty list rather than going
    // through the failure path.
    String string = appSharedPreferences.getString("__cache_grades", "[]");
    try {
      kotlinx.serialization.json.Json json = CacheStoreKt.json;
      if (string != null) {
        str = string;
      } else {
        str = "[]";
      }
      json.getClass();
      // Decodes the string as a JSON list of Grade, and malformed or incompatible JSON throws into
      // the catch block.
      return (List) json.decodeFromString(new ng.c_2(Grade.Companion.serializer()), str);
    } catch (Exception e) {
      e.printStackTrace();
      if (string != null) {
        // The raw cached string, when present, and then the exception are passed to
        // RemoteStore.crashlytics(). hf.o_2.a is returned in place of the cached list.
        RemoteStore.crashlytics().a(string);
      }
      RemoteStore.crashlytics().b(e);
      return emptyList;
    }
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
    // Both ids must be present and must not satisfy zf.p_2.l0 before a query is registered.
    // Otherwise the cache is overwritten with hf.o_2.a.
    if (semesterId == null
        || zf.p_2.l0(semesterId)
        || value == null
        || zf.p_2.l0(value)) {
      java.util.List emptyList = hf.o_2.a;
      CacheStoreKt.saveCacheGrades(this.context, emptyList);
      Object obj2 = getValue();
      // The value is expected to be non-null, which the constructor guarantees by always passing a
      // list.
      hf.z_2.m(obj2);
      // setValue runs only when the current list is not empty, which avoids notifying observers
      // with an equal empty list.
      if (!((Collection) obj2).isEmpty()) {
        setValue(emptyList);
      }
    } else {
      // Queries the grades for this user and semester with c("date", 1) applied. The result of a()
      // becomes the registration that the next change or onInactive drops.
      this.registration = RemoteStore.gradesQuery(value, semesterId).c("date", 1).a(new SnapshotCallback(this, 5));
    }
  }

  @Override
  public final void onActive() {
    super.onActive();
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
