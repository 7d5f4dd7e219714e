package ui.semesters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.data.Combine2Observer;
import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one derived LiveData for SemestersViewModel, chosen by kind: 0 the ad to show (none for
 * premium users), any other value the empty-state flag (no semesters). Each result is seeded from
 * its sources' current values, so onCreateView reads a value before any source emits.
 */
public final class SemestersLiveDataFactory extends Lambda implements Function0 {
    public final int kind;
    public final SemestersViewModel viewModel;

    public SemestersLiveDataFactory(SemestersViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SemestersViewModel viewModel = this.viewModel;
        MediatorLiveData result = new MediatorLiveData();
        switch (kind) {
            case 0: {
                LiveData premium = AppUtils.getApplication(viewModel).getNotificationState();
                LiveData loadedAd = viewModel.adLiveData;
                // Only an explicit TRUE hides the ad.
                Function2 rule = new Rule();
                Combine2Observer observer = new Combine2Observer(result, rule, premium, loadedAd);
                result.addSource(premium, observer);
                result.addSource(loadedAd, observer);
                result.setValue(rule.invoke(premium.getValue(), loadedAd.getValue()));
                return result;
            }
            default: {
                LiveData semesters = (LiveData) AppUtils.getApplication(viewModel).reportState.getValue();
                result.addSource(semesters, value -> result.setValue(isEmpty(value)));
                result.setValue(isEmpty(semesters.getValue()));
                return result;
            }
        }
    }

    /** A list that has not loaded yet counts as empty. */
    private static Boolean isEmpty(Object semesters) {
        return semesters == null || ((List) semesters).isEmpty();
    }

    private static final class Rule extends Lambda implements Function2 {
        Rule() {
            super(2);
        }

        @Override
        public Object invoke(Object premium, Object ad) {
            return Boolean.TRUE.equals(premium) ? null : ad;
        }
    }
}
