package ui.subjects;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.widget.SettingsPreference;

/**
 * Holds what must outlast the subjects list's view: the search flags, the query, the sort order,
 * the cached ad loader and the loaded ad. The derived lists are built through
 * SubjectsLiveDataFactory on first use.
 */
public final class SubjectsViewModel extends AndroidViewModel {
    public m5.f_2 adLoader;
    public boolean searchExpanded;
    public boolean searchFocused;
    /** The subjects whose title matches the query. */
    public final gf.k_2 subjectsLive;
    /** The ad to show above the list: the loaded one, none for premium users. */
    public final gf.k_2 pinnedAdLive;
    /** Whether the empty-state text shows: no subjects and no query. */
    public final gf.k_2 extraFlagLive;
    public final MutableLiveData searchQuery;
    public final SettingsPreference sortPreference;
    /** The prefer-exact-dates setting, which changes how the rows write the next class. */
    public final SettingsPreference flagLive;
    public final MutableLiveData adLiveData;

    public SubjectsViewModel(Application application) {
        super(application);
        subjectsLive = new gf.k_2(new SubjectsLiveDataFactory(this, 0));
        pinnedAdLive = new gf.k_2(new SubjectsLiveDataFactory(this, 1));
        extraFlagLive = new gf.k_2(new SubjectsLiveDataFactory(this, 2));
        // Starts as "", not null, matching what onQueryTextChange stores.
        searchQuery = new MutableLiveData("");
        sortPreference = new SettingsPreference(AppUtils.getApplication(this), 10);
        flagLive = new SettingsPreference(AppUtils.getApplication(this), 0);
        adLiveData = new MutableLiveData(null);
    }

    @Override
    public final void onCleared() {
        MutableLiveData adLiveData = this.adLiveData;
        b6.g_2 ad = (b6.g_2) adLiveData.getValue();
        if (ad != null) {
            ad.destroy();
        }
        adLiveData.setValue(null);
    }
}
