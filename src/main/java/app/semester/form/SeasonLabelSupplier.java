/*
 * Supplies the two LiveData values of SemesterHeaderViewModel, chosen by type. Type 1 builds a
 * label of the season name and year for the current month. Type 0 reads that label's LiveData and
 * maps it through blankCheck into a Boolean that is true while the label is non-blank. Type 0
 * therefore depends on the seasonLabel value of the same view model.
 */
package app.semester.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.SingleSourceObserver;
import app.livedata.Transformations;
import app.util.AppUtils;

import com.valmevel.torlatix.R;

import java.time.LocalDate;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeasonLabelSupplier extends Lambda implements Function0 {
    public final int type;
    public final SemesterHeaderViewModel viewModel;

    public SeasonLabelSupplier(SemesterHeaderViewModel semesterHeaderViewModel, int i) {
        super(0);
        this.type = i;
        this.viewModel = semesterHeaderViewModel;
    }

    @Override
    public final Object invoke() {
        SemesterHeaderViewModel semesterHeaderViewModel = this.viewModel;
        switch (this.type) {
            case 0:
                // Reads the season label's LiveData from the same view model; a null result fails
                // the check on the next lines.
                LiveData liveData = (MutableLiveData) semesterHeaderViewModel.seasonLabel.getValue();
                FormCheckHandler blankCheck = FormCheckHandler.blankCheck;
                Intrinsics.checkNotNullParameter(liveData, "s1");
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                // Each emission of the label is passed through blankCheck, so the mediator carries
                // Booleans rather than strings.
                mediatorLiveData.addSource(liveData, new SingleSourceObserver(mediatorLiveData, blankCheck, liveData));
                MutableLiveData mutableLiveDataDistinctUntilChanged = Transformations.distinctUntilChanged(mediatorLiveData);
                // Seeds the result with the current label's check, so observers get a value before
                // the label first changes.
                mutableLiveDataDistinctUntilChanged.setValue(blankCheck.invoke(liveData.getValue()));
                return mutableLiveDataDistinctUntilChanged;
            default:
                MutableLiveData mutableLiveData = new MutableLiveData();
                LocalDate localDateNow = LocalDate.now();
                Object[] args = new Object[2];
                // getMonthValue runs from 1 to 12. For example, month 5 picks spring, month 7
                // picks summer and month 10 picks fall.
                int monthValue = localDateNow.getMonthValue();
                // Season name for the current month, followed by the year
                args[0] = 1 <= monthValue && monthValue < 6 ? AppUtils.getApplication(semesterHeaderViewModel).getString(R.string.text_spring)
                        : 6 <= monthValue && monthValue < 9 ? AppUtils.getApplication(semesterHeaderViewModel).getString(R.string.text_summer)
                        : 9 <= monthValue && monthValue < 13 ? AppUtils.getApplication(semesterHeaderViewModel).getString(R.string.text_fall) : "";
                args[1] = localDateNow.getYear();
                // Produces the season text, a space and the year. String.format uses the default
                // locale, so the year's digits follow that locale.
                String label = String.format("%s %d", Arrays.copyOf(args, 2));
                Intrinsics.checkNotNullExpressionValue(label, "format(...)");
                mutableLiveData.setValue(label);
                return mutableLiveData;
        }
    }
}
