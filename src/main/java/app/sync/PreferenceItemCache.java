/*
 * Caches an Avatar as its id string. A cached id is turned back into an Avatar through
 * SharedUtils.findAvatar, and a null avatar is stored as a null string.
 */
package app.sync;

import androidx.lifecycle.LiveData;

import app.core.SharedUtils;
import app.torlatix.models.Avatar;

import com.valmevel.torlatix.App;

public final class PreferenceItemCache extends AbstractCachedLiveData {

  public PreferenceItemCache(App context, LiveData userId, String fieldName) {
    super(context, userId, fieldName);
  }

  @Override
  public final Object fromPrefs(String str) {
    return SharedUtils.findAvatar(str);
  }

  @Override
  public final String toPrefs(Object obj) {
    Avatar avatar = (Avatar) obj;
    // Null maps to null, so clearing the avatar also stores no id.
    return avatar != null ? avatar.id : null;
  }
}
