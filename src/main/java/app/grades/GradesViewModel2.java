/*
 * Holds grade screen state that must outlive the fragment's view: two LiveData built lazily by
 * GradesSupplier, the grade sort preference, a holder for the current item of type b6.g_2, and the
 * ad loader the fragment creates on resume. onCleared destroys the held item when the view model
 * ends.
 */
package app.grades;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.widget.SettingsPreference;

import hf.z_2;

public final class GradesViewModel2 extends AndroidViewModel {
    public m5.f_2 adLoader;
    public final gf.k_2 combinedGrades;
    public final gf.k_2 subjectsLiveData;
    public final SettingsPreference gradeSettings;
    public final MutableLiveData sortLiveData;

    public GradesViewModel2(final Application application) {
        super(application);
        z_2.p(application, "application");
        // Modes 0 and 1 pick the two branches of GradesSupplier; any nonzero mode would give the
        // grade list branch.
        this.combinedGrades = new gf.k_2(new GradesSupplier(this, 0));
        this.subjectsLiveData = new gf.k_2(new GradesSupplier(this, 1));
        this.gradeSettings = new SettingsPreference(AppUtils.getApplication(this), 5);
        // Starts as null, so the combined source's first value is computed with a null second
        // input.
        this.sortLiveData = new MutableLiveData(null);
    }

    @Override
    public final void onCleared() {
        final MutableLiveData sortLiveData = this.sortLiveData;
        // The held item is destroyed before the value is cleared, so its resources are released
        // when the view model ends.
        final b6.g_2 adItem = (b6.g_2)sortLiveData.getValue();
        if (adItem != null) {
            adItem.destroy();
        }
        // Clearing the value leaves observers of sortLiveData holding no destroyed item.
        sortLiveData.setValue(null);
    }
}
