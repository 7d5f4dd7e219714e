/*
 * Holds the holidays screen's state: the search query, the selected ad, and four LiveData values
 * built lazily by LiveDataFactory that combine app-wide data with that query and ad.
 */
package app.holidays;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ads.AdItem;
import m5.f_2;
import lazy.LazyValue;

public final class HolidaysViewModel extends AndroidViewModel {
    public final LazyValue emptyStateFlow;
    public final LazyValue durationFlow;
    public final LazyValue endFlow;
    public final LazyValue startFlow;
    public final MutableLiveData titleQuery;
    public final MutableLiveData selectedAd;
    /**
     * The ad loading fields are only declared here; this class never reads or sets them.
     */
    public f_2 adLoader;

    public boolean adRequested;
    public boolean adLoaded;

    public HolidaysViewModel(Application application) {
        super(application);

        // Each flow wraps a LiveDataFactory whose mode selects its sources: empty state 3, start
        // (the ad) 1, end (the holidays) 0, duration (the empty list flag) 2.
        emptyStateFlow = new LazyValue(new LiveDataFactory(this, 3));
        startFlow      = new LazyValue(new LiveDataFactory(this, 1));
        endFlow        = new LazyValue(new LiveDataFactory(this, 0));
        durationFlow   = new LazyValue(new LiveDataFactory(this, 2));
        // The query starts as the empty string rather than null, so the combine functions get a
        // string from the first value on.
        titleQuery = new MutableLiveData<>("");
        // No ad is selected at first; the ad flow combines this with the ads-enabled flag.
        selectedAd = new MutableLiveData<>(null);
    }

    @Override
    public final void onCleared() {
        MutableLiveData selectedAd = this.selectedAd;
        // The current ad is destroyed when the view model is cleared, and the slot is reset to
        // null so no flow keeps the destroyed ad.
        AdItem current = (AdItem) selectedAd.getValue();
        if (current != null) {
            current.destroy();
        }
        selectedAd.setValue(null);
    }

}
