/*
 * Keeps the exams screen's state across fragment recreation. It holds three lazily built LiveData
 * values from ExamLiveDataFactory, the upcoming-only flag (true at first), the search text (empty
 * at first), the search expand and focus flags, and the native ad loader. selectedExam holds the
 * current AdItem.
 */
package app.exam.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ads.NativeAdLoader;
import app.lang.Helpers;
import lazy.LazyValue;
import ads.AdItem;
import app.util.AppUtils;
import app.widget.SettingsPreference;

public final class ExamsViewModel extends AndroidViewModel {
    public final LazyValue exams;
    public boolean searchExpanded;
    public boolean searchFocused;
    public final LazyValue upcomingExams;
    public final LazyValue filteredExams;
    public NativeAdLoader adLoader;
    public final SettingsPreference todayProvider;
    public final MutableLiveData showUpcomingOnly;
    public final MutableLiveData searchQuery;
    public final MutableLiveData selectedExam;

    public ExamsViewModel(final Application application) {
        super(application);
        Helpers.checkParameter(application, "application");
        // Each LazyValue runs its factory on first read, which comes only after the fields below
        // are assigned.
        this.exams = new LazyValue(new ExamLiveDataFactory(this, 1));
        this.upcomingExams = new LazyValue(new ExamLiveDataFactory(this, 0));
        this.filteredExams = new LazyValue(new ExamLiveDataFactory(this, 2));
        this.todayProvider = new SettingsPreference(AppUtils.getApplication(this), 1);
        this.showUpcomingOnly = new MutableLiveData(Boolean.TRUE);
        this.searchQuery = new MutableLiveData("");
        this.selectedExam = new MutableLiveData(null);
    }

    @Override
    public final void onCleared() {
        MutableLiveData selectedExam = this.selectedExam;
        AdItem it = (AdItem) selectedExam.getValue();
        if (it != null) {
            // The held ad is destroyed and cleared when the view model ends, so it does not
            // outlive the screen.
            it.destroy();
        }
        selectedExam.setValue(null);
    }
}
