/*
 * Builds one combined LiveData per mode for HolidaysViewModel, which wraps each factory in a
 * LazyValue. Every mode takes the same steps: pick two or three source LiveData values, register
 * one shared combine observer on each source with a MediatorLiveData, and seed the result by
 * applying the combine function to the sources' current values. Modes 0 and 2 combine the app's
 * holiday list with the title query, mode 1 combines the ads-enabled flag with the selected ad,
 * and any other mode combines loading state, user and semester.
 */
package app.holidays;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.Combine3Observer;
import kotlin.jvm.functions.Function0;
import lambda.LambdaBase;
import livedata.LiveDataUtils;
import app.util.AppUtils;

public final class LiveDataFactory extends LambdaBase implements Function0 {
    public final int mode;

    public final HolidaysViewModel viewModel;

    public LiveDataFactory(HolidaysViewModel viewModel, int _mode) {
        // The arity passed to the base class is zero because invoke takes no arguments and returns
        // the built LiveData.
        super(0);
        mode = _mode;
        this.viewModel = viewModel;
    }

    public final LiveData createLiveData() {
        int mode = this.mode;
        HolidaysViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                LiveData s1 = (LiveData) AppUtils.getApplication(viewModel).holidayList.getValue();
                LiveData s2 = viewModel.titleQuery;
                HolidayListFunction combineFunc = HolidayListFunction.titleFilter;
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                // One observer object serves both sources, so a change to either one reaches the
                // same titleFilter step.
                Combine2Observer observer = new Combine2Observer(
                        mediatorLiveData, combineFunc, s1, s2);
                mediatorLiveData.addSource(s1, observer);
                mediatorLiveData.addSource(s2, observer);
                MutableLiveData mutable = LiveDataUtils.toMutable(mediatorLiveData);
                // Seeding runs the function once right away, so observers get a value before
                // either source changes. Before any search, s2 holds the empty string set in the
                // view model.
                mutable.setValue(combineFunc.invoke(s1.getValue(), s2.getValue()));
                return mutable;
            }
            case 1: {
                LiveData s1 = AppUtils.getApplication(viewModel).getAdsEnabled();
                LiveData s2 = viewModel.selectedAd;
                // The wiring is the same as mode 0, but choose combines the ads-enabled flag with
                // the selected ad.
                HolidayListFunction combineFunc = HolidayListFunction.choose;
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                Combine2Observer observer = new Combine2Observer(
                        mediatorLiveData, combineFunc, s1, s2);
                mediatorLiveData.addSource(s1, observer);
                mediatorLiveData.addSource(s2, observer);
                MutableLiveData mutable = LiveDataUtils.toMutable(mediatorLiveData);
                mutable.setValue(combineFunc.invoke(s1.getValue(), s2.getValue()));
                return mutable;
            }
            case 2: {
                LiveData s1 = (LiveData) AppUtils.getApplication(viewModel).holidayList.getValue();
                LiveData s2 = viewModel.titleQuery;
                // The sources are the same as mode 0, with emptyCheck as the combine function
                // instead of the filter.
                HolidayListFunction combineFunc = HolidayListFunction.emptyCheck;
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                Combine2Observer observer = new Combine2Observer(
                        mediatorLiveData, combineFunc, s1, s2);
                mediatorLiveData.addSource(s1, observer);
                mediatorLiveData.addSource(s2, observer);
                MutableLiveData mutable = LiveDataUtils.toMutable(mediatorLiveData);
                mutable.setValue(combineFunc.invoke(s1.getValue(), s2.getValue()));
                return mutable;
            }
            default: {
                LiveData s1 = AppUtils.getApplication(viewModel).getLoadingState();
                LiveData s2 = AppUtils.getApplication(viewModel).getUserCredential();
                LiveData s3 = AppUtils.getApplication(viewModel).getCurrentSemester();
                // Three sources feed EmptyStateCondition. The user source is cast to
                // MutableLiveData, so it must be one.
                EmptyStateCondition combineFunc = EmptyStateCondition.instance;
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                Combine3Observer observer = new Combine3Observer(
                        mediatorLiveData, combineFunc, s1, (MutableLiveData) s2, s3);
                mediatorLiveData.addSource(s1, observer);
                mediatorLiveData.addSource(s2, observer);
                mediatorLiveData.addSource(s3, observer);
                MutableLiveData mutable = LiveDataUtils.toMutable(mediatorLiveData);
                // The seed uses the current values: with loading false and no user, the result is
                // true right away.
                mutable.setValue(combineFunc.invoke(s1.getValue(), s2.getValue(), s3.getValue()));
                return mutable;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every mode takes the same path into createLiveData, which does its own switch on mode.
        switch (mode) {
            case 0: return createLiveData();
            case 1: return createLiveData();
            case 2: return createLiveData();
            default: return createLiveData();
        }
    }

}
