/*
 * Holds two values built from SeasonLabelSupplier: seasonLabel, a LiveData with the current season
 * and year (type 1), and derivedTitle, a LiveData Boolean that is true while that label is
 * non-blank (type 0).
 */
package app.semester.form;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

public final class SemesterHeaderViewModel extends AndroidViewModel {
    public final LazyValue derivedTitle;
    public final LazyValue seasonLabel;

    public SemesterHeaderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // seasonLabel is assigned first because the supplier behind derivedTitle reads it.
        this.seasonLabel = new LazyValue(new SeasonLabelSupplier(this, 1));
        this.derivedTitle = new LazyValue(new SeasonLabelSupplier(this, 0));
    }
}
