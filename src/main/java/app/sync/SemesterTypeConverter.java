/*
 * Stores an AttendanceMode as its value string. toPrefs writes mode.value, or null when there is
 * no mode. fromPrefs returns the first entry of AttendanceMode.ALL whose value passes hf.z_2.g
 * against the cached text, or null when no entry does.
 */
package app.sync;

import com.valmevel.torlatix.App;

import androidx.lifecycle.LiveData;

import app.torlatix.models.AttendanceMode;

import java.util.Iterator;

public final class SemesterTypeConverter extends AbstractCachedLiveData {
    public SemesterTypeConverter(App context, LiveData userId, String cached) {
        super(context, userId, cached);
    }

    @Override
    public final AttendanceMode fromPrefs(String cached) {
        Iterator iterator = AttendanceMode.ALL.iterator();

        while (iterator.hasNext()) {
            AttendanceMode mode = (AttendanceMode) iterator.next();
            if (hf.z_2.g(mode.value, cached)) {
                return mode;
            }
        }

        return null;
    }

    @Override
    public final String toPrefs(Object raw) {
        return raw != null ? ((AttendanceMode) raw).value : null;
    }
}
