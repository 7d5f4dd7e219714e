/*
 * Holds the instructors screen's state across fragment recreation: the search query, search
 * expansion and focus, the sort order and show-current preferences, the loaded native ad and the
 * cached ad loader. Its three derived LiveData are built by InstructorsLiveDataFactory with ids 0,
 * 1 and 2. onCleared destroys any loaded ad.
 */
package app.instructors;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

import app.util.AppUtils;
import app.widget.SettingsPreference;

public final class InstructorsViewModel extends AndroidViewModel {
    /**
     * Built on the first qualifying onResume and reused afterwards, so it outlives fragment
     * recreation.
     */
    public m5.f_2 adLoader;
    public boolean searchExpanded;
    public boolean searchFocused;
    public final gf.k_2 instructors;
    public final gf.k_2 nativeAd;
    public final gf.k_2 emptyState;
    public final MutableLiveData query;
    public final SettingsPreference sortOrder;
    public final SettingsPreference showCurrent;
    /**
     * The ad as loaded, before the premium check applied in nativeAd; it starts null.
     */
    public final MutableLiveData loadedAd;

    public InstructorsViewModel(Application application) {
        super(application);
        InstructorsLiveDataFactory instructorsFactory = new InstructorsLiveDataFactory(this, 0);
        instructors = new gf.k_2(instructorsFactory);
        InstructorsLiveDataFactory nativeAdFactory = new InstructorsLiveDataFactory(this, 1);
        nativeAd = new gf.k_2(nativeAdFactory);
        InstructorsLiveDataFactory emptyStateFactory = new InstructorsLiveDataFactory(this, 2);
        emptyState = new gf.k_2(emptyStateFactory);
        // Starts as "", so the filter and the empty-state check begin with a blank query.
        query = new MutableLiveData("");
        sortOrder = new SettingsPreference(AppUtils.getApp(this), 6);
        showCurrent = new SettingsPreference(AppUtils.getApp(this), 7);
        loadedAd = new MutableLiveData(null);
    }

    @Override
    public final void onCleared() {
        MutableLiveData loadedAd = this.loadedAd;
        NativeAd ad = (NativeAd) loadedAd.getValue();
        if (ad != null) {
            // Destroying the ad releases it, and the value is then set to null so nothing keeps
            // the destroyed ad.
            ad.destroy();
        }
        loadedAd.setValue(null);
    }
}
