/*
 * Caches a GradingSystem as its key string. A null or unrecognized key read back from preferences
 * becomes GradingSystem.DEFAULT, so the cached value is never null.
 */
package app.sync;

import androidx.lifecycle.LiveData;

import app.performance.GradingSystemCompanion;
import app.torlatix.models.GradingSystem;

import com.valmevel.torlatix.App;

public final class TypeSelectionCache extends AbstractCachedLiveData {

  public TypeSelectionCache(App context, LiveData userId, String str) {
    super(context, userId, str);
  }

  @Override
  public final Object fromPrefs(String str) {
    // fromValue returns null for a key it does not recognize, including a null string on first
    // use, and DEFAULT fills in.
    GradingSystem gradingSystem = GradingSystemCompanion.fromValue(str);
    if (gradingSystem == null) {
      gradingSystem = GradingSystem.DEFAULT;
    }
    return gradingSystem;
  }

  @Override
  public final String toPrefs(Object gradingSystem) {
    hf.z_2.p(gradingSystem, "value");
    // Stores the key field, which fromValue must accept for the value to survive a round trip.
    return ((GradingSystem) gradingSystem).key;
  }

}
