/*
 * Holds the picker's shared state: a loading flag that starts at false, set by
 * SemesterActionListener, and a selected semester that starts at null. SemesterPickerFragment
 * observes both.
 */
package app.semester.form;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SemesterPickerViewModel extends AndroidViewModel {
    public final MutableLiveData loading;
    public final MutableLiveData selectedSemester;

    public SemesterPickerViewModel(Application application) {
        super(application);
        this.loading = new MutableLiveData(Boolean.FALSE);
        this.selectedSemester = new MutableLiveData(null);
    }
}
