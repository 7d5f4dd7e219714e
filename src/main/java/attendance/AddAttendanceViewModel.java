/*
 * View model for the add-attendance screen. Each of its three gf.k_2 fields is built around a
 * StateSupplier of kind 0, 1 or 2, and each supplier assembles its LiveData from application
 * sources plus this model's loader and pendingJob. The two getters expose application sources that
 * those suppliers read. onCleared releases whatever pendingJob holds.
 */
package attendance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sync.AbsenceLimitStore;
import app.sync.AttendanceLiveData;
import app.widget.SettingsPreference;
import util.AppUtils;

public final class AddAttendanceViewModel extends AndroidViewModel {
    public final gf.k_2 formState;
    public final SettingsPreference loader;
    public final gf.k_2 modeState;
    public final MutableLiveData pendingJob;
    public m5.f_2 sessionStore;
    public final gf.k_2 validityState;

    public AddAttendanceViewModel(Application application) {
        super(application);
        // StateSupplier kind 1 passes this to combine7 as its sixth source.
        this.loader = new SettingsPreference(AppUtils.getApplication(this), 2);
        this.validityState = new gf.k_2(new StateSupplier(this, 0));
        this.formState = new gf.k_2(new StateSupplier(this, 1));
        this.modeState = new gf.k_2(new StateSupplier(this, 2));
        this.pendingJob = new MutableLiveData(null);
    }

    @Override
    public final void onCleared() {
        // The held b6.g_2 gets destroy() before the value is set to null, so observers of
        // pendingJob see null rather than a destroyed object.
        MutableLiveData mutableLiveData = this.pendingJob;
        b6.g_2 adItem = (b6.g_2) mutableLiveData.getValue();
        if (adItem != null) {
            adItem.destroy();
        }
        mutableLiveData.setValue(null);
    }

    public final AbsenceLimitStore getAttendanceSettings() {
        return (AbsenceLimitStore) AppUtils.getApplication(this).absenceLimitStore.getValue();
    }

    /**
     * Read as combine7's fifth source and as the only source of StateSupplier's default kind.
     */
    public final AttendanceLiveData getSchoolCalendar() {
        return (AttendanceLiveData) AppUtils.getApplication(this).attendanceLive.getValue();
    }
}
