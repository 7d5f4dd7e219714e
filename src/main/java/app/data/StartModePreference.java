/*
 * Stores one DurationMode per ExamSourceType in the default shared preferences under that type's
 * key, written as the decimal text of the mode's ordinal; reads fall back to the type's
 * defaultMode.
 */
package app.data;

import com.valmevel.torlatix.App;

import app.sync.PreferenceLiveData;
import kotlin.NoWhenBranchMatchedException;

public final class StartModePreference extends PreferenceLiveData {

  public final ExamSourceType screen;

  public StartModePreference(App app, ExamSourceType examSourceType) {
    super(app, examSourceType.key);
    hf.z_2.p(examSourceType, "screen");
    this.screen = examSourceType;
  }

  @Override
  public final void setValue(Object obj) {
    DurationMode durationMode = (DurationMode) obj;
    hf.z_2.p(durationMode, "value");
    CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, String.valueOf(durationMode.ordinal())).apply();
  }

  @Override
  public final DurationMode getValue() {
    String string = CacheStoreKt.getDefaultPreferences(this.context).getString(this.key, null);
    if (string != null) {
      // Text that is not an integer makes parseInt throw, while an ordinal missing from byOrdinal
      // returns null and falls through to the default.
      DurationMode durationMode = (DurationMode) DurationMode.byOrdinal.get(Integer.parseInt(string));
      if (durationMode != null) {
        return durationMode;
      }
    }
    return this.screen.defaultMode;
  }

  public final void cycleStartMode() {
    DurationMode durationMode;
    int ordinal = getValue().ordinal();
    // Ordinal 0 switches to START_DURATION and ordinal 1 to START_END; any other ordinal throws
    // NoWhenBranchMatchedException.
    if (ordinal == 0) {
      durationMode = DurationMode.START_DURATION;
    } else if (ordinal != 1) {
      throw new NoWhenBranchMatchedException();
    } else {
      durationMode = DurationMode.START_END;
    }
    CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, String.valueOf(durationMode.ordinal())).apply();
  }
}
