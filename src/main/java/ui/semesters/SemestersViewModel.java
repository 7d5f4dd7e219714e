package ui.semesters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds what must outlast the semesters list's view: the cached ad loader and the loaded ad. The
 * ad to show and the empty-state flag are built through SemestersLiveDataFactory on first use.
 */
public final class SemestersViewModel extends AndroidViewModel {
    public m5.f_2 adLoader;
    /** The ad to show above the list: the loaded one, none for premium users. */
    public final gf.k_2 ad;
    /** Whether the empty-state text shows: there are no semesters. */
    public final gf.k_2 loading;
    public final MutableLiveData adLiveData;

    public SemestersViewModel(Application application) {
        super(application);
        ad = new gf.k_2(new SemestersLiveDataFactory(this, 0));
        loading = new gf.k_2(new SemestersLiveDataFactory(this, 1));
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
