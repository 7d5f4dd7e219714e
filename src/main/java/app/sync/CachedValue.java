/*
 * Base for LiveData values that mirror one field of a user's document in the remote "users"
 * collection and cache it in app preferences. The constructor derives a preference key from
 * fieldName and starts from the cached string converted by fromPrefs. While the object is active
 * it observes userIdSource, and each user id change replaces the remote listener. Remote snapshots
 * go through onSnapshot into preferences without being written back. A local setValue writes the
 * field to the user document when a user id exists, then to preferences and observers. Subclasses
 * supply the four conversions between value, preference string and remote form.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.data.CacheStoreKt;
import app.remote.RemoteStore;
import app.util.AppUtils;

import com.valmevel.torlatix.App;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public abstract class CachedValue extends MediatorLiveData implements Observer {

  public final Context context;
  public final LiveData userIdSource;
  public final String prefKey;
  public final String fieldName;
  /**
   * Holds the ga.w_2 built when onChanged registers a listener. onChanged and onInactive both call
   * a() on the old one before replacing or clearing it.
   */
  public ga.w_2 registration;

  public CachedValue(App context, LiveData userId, String fieldName) {
    this.context = context;
    this.userIdSource = userId;
    this.fieldName = fieldName;
    // camelCase field name -> snake_case preference key
    Pattern pattern = Pattern.compile("([a-z])([A-Z])");
    hf.z_2.o(pattern, "compile(...)");

    String replaced = pattern.matcher(fieldName).replaceAll("$1_$2");
    hf.z_2.o(replaced, "replaceAll(...)");

    Locale ENGLISH = Locale.ENGLISH;
    hf.z_2.o(ENGLISH, "ENGLISH");

    String lowerCase = replaced.toLowerCase(ENGLISH);
    hf.z_2.o(lowerCase, "toLowerCase(...)");

    this.prefKey = "__cache_" + lowerCase;
    SharedPreferences sp = CacheStoreKt.getAppSharedPreferences(context);
    // Returns null when nothing is cached, and fromPrefs must then supply the default.
    String string = sp.getString(this.prefKey, null);
    // fromPrefs is a subclass method that runs before the subclass constructor body, so it must
    // not depend on subclass fields. super.setValue bypasses this class's setValue, so loading
    // from the cache writes nothing remote or to preferences.
    super.setValue(this.fromPrefs(string));
  }

  public static void onSnapshot(CachedValue owner, ea.g_2 snapshot) {
    hf.z_2.p(owner, "this$0");
    // A null snapshot reads as a null field, so fromSnapshot receives null and decides the value.
    Object remote = snapshot != null ? snapshot.a(owner.fieldName) : null;
    Object current = owner.getValue();
    Object next = owner.fromSnapshot(remote);
    // Writes happen only when the converted value differs from the current one, which avoids
    // redundant preference writes and notifications.
    if (!hf.z_2.g(current, next)) {
      CacheStoreKt.getAppSharedPreferences(owner.context)
          .edit()
          .putString(owner.prefKey, owner.toPrefs(next))
          .apply();
      // Goes through setLocalValue, not setValue, so a remote change is never echoed back to the
      // user document.
      owner.setLocalValue(next);
    }
  }

  public abstract Object fromPrefs(String str);

  public abstract String toPrefs(Object obj);

  public abstract Object fromSnapshot(Object obj);

  public abstract Object toRemote(Object obj);

  @Override
  public final void onChanged(Object obj) {
    String value = (String) obj;
    ga.w_2 registration = this.registration;
    if (registration != null) {
      registration.a();
    }
    this.registration = null;
    // A null id, or one for which zf.p_2.l0 returns true, removes the cached preference instead of
    // registering a listener.
    if (value == null || zf.p_2.l0(value)) {
      CacheStoreKt.getAppSharedPreferences(this.context).edit().remove(this.prefKey).apply();
      // The value is reset to fromPrefs(null) only when it is not already null, again bypassing
      // the remote write in setValue.
      if (getValue() != null) {
        super.setValue(fromPrefs(null));
      }
    } else {
      // The listener is attached to the "users" document whose id is the new user id.
      ea.e_2 docRef = RemoteStore.firestore().a("users").i(value);

      SnapshotCallback listener = new SnapshotCallback(this, 12);

      Executor executor = na.m_2.a;
      t3.a_2.s(executor, "Provided executor must not be null.");

      z3.l_2 options = new z3.l_2();
      options.a = false;
      options.b = false;
      options.c = false;

      ea.d_2 internalListener = new ea.d_2(docRef, listener, 0);
      ga.d_2 eventListener = new ga.d_2(executor, internalListener);
      ga.y_2 query = ga.y_2.a(docRef.a.a);
      ga.q_2 firestore = docRef.b.i;
      synchronized (((na.f_2) firestore.d).a) {
      }

      ga.z_2 listener2 = new ga.z_2(query, options, eventListener);
      ((na.f_2) firestore.d).b(new ga.p_2(firestore, listener2, 0));
      // Stored so that the next user id change or onInactive calls a() on it before anything else.
      this.registration = new ga.w_2(docRef.b.i, listener2, eventListener);
    }
  }

  @Override
  public final void onActive() {
    super.onActive();
    // The user id is observed only while active. Adding the source delivers the id's current
    // value, if it has one, to onChanged, which registers the listener.
    addSource(this.userIdSource, this);
  }

  @Override
  public final void onInactive() {
    // Stops user id updates first, so no new registration can start after the current one is
    // dropped.
    removeSource(this.userIdSource);
    ga.w_2 registration = this.registration;
    if (registration != null) {
      registration.a();
    }
    this.registration = null;
    super.onInactive();
  }

  @Override
  public final void setValue(Object obj) {
    // An equal value returns early, so neither the user document nor preferences is written.
    if (hf.z_2.g(obj, getValue())) {
      return;
    }
    String value = (String) this.userIdSource.getValue();
    // Without a user id, only the local cache and observers are updated, and nothing is sent to
    // the remote document.
    if (value != null) {
      Object remote = this.toRemote(obj);
      ea.e_2 userDoc = RemoteStore.firestore().a("users").i(value);
      ea.b0_2 setOptions = ea.b0_2.d;
      // Sends only this field, as a one-entry map from fieldName to the toRemote result, with the
      // options ea.b0_2.d.
      Map singletonMap = AppUtils.toSingletonMap(new kotlin.Pair(this.fieldName, remote));
      userDoc.d((Map) singletonMap, setOptions);
    }

    CacheStoreKt.getAppSharedPreferences(this.context)
        .edit()
        .putString(this.prefKey, this.toPrefs(obj))
        .apply();

    // LiveData.setValue must be called on the main thread, so callers of this override must be on
    // it too.
    super.setValue(obj);
  }

  // Sets the value without writing it back to the user document.
  private void setLocalValue(Object value) {
    super.setValue(value);
  }
}
