/*
 * Builds one of the view model's LiveData values on first use, with one recipe per kind. Kind 1
 * passes the application's exams, its auth state (read as today's date), the upcoming-only flag
 * and the search query through ExamFilter. Kind 0 merges the notification state with the held ad
 * through ExamCombiner.pickFallback. Any other kind merges the view model's exams with the search
 * query through ExamCombiner.isEmptyPair.
 */
package app.exam.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.lang.Helpers;
import app.util.AppUtils;

public final class ExamLiveDataFactory extends Lambda implements Function0 {
    public final int kind;
    public final ExamsViewModel viewModel;

    public ExamLiveDataFactory(ExamsViewModel examsViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = examsViewModel;
    }

    @Override
    public final Object invoke() {
        LiveData createLiveData;
        switch (this.kind) {
            case 0: {
                ExamsViewModel examsViewModel = this.viewModel;
                LiveData notificationState = AppUtils.getApplication(examsViewModel).getNotificationState();
                MutableLiveData selectedExam = examsViewModel.selectedExam;
                ExamCombiner combiner = ExamCombiner.pickFallback;
                Helpers.checkParameter(notificationState, "s1");
                Helpers.checkParameter(selectedExam, "s2");
                MediatorLiveData result = new MediatorLiveData();
                // One observer serves both sources, so a change to either one recomputes the
                // result from the current values of both.
                Combine2Observer listener = new Combine2Observer(result, combiner, notificationState, selectedExam);
                result.addSource(notificationState, listener);
                result.addSource(selectedExam, listener);
                MutableLiveData output = result;
                // Seeding the value at once means getValue already returns the combined result
                // before anything observes it.
                output.setValue(combiner.invoke(notificationState.getValue(), selectedExam.getValue()));
                createLiveData = output;
                break;
            }
            case 1:
                this.viewModel.getClass();
                // This reads showUpcomingOnly and searchQuery, which the view model's constructor
                // assigns after creating its lazy values, so it can run only after construction
                // has finished.
                createLiveData = LiveDataCombineKt.combine4((MutableLiveData) AppUtils.getApplication(this.viewModel).exams.getValue(), AppUtils.getApplication(this.viewModel).getAuthState(), this.viewModel.showUpcomingOnly, this.viewModel.searchQuery, ExamFilter.filter);
                break;
            default: {
                ExamsViewModel examsViewModel2 = this.viewModel;
                LiveData exams = (LiveData) examsViewModel2.exams.getValue();
                MutableLiveData searchQuery = examsViewModel2.searchQuery;
                ExamCombiner combiner2 = ExamCombiner.isEmptyPair;
                Helpers.checkParameter(exams, "s1");
                Helpers.checkParameter(searchQuery, "s2");
                MediatorLiveData result2 = new MediatorLiveData();
                Combine2Observer listener2 = new Combine2Observer(result2, combiner2, exams, searchQuery);
                result2.addSource(exams, listener2);
                result2.addSource(searchQuery, listener2);
                MutableLiveData output2 = result2;
                output2.setValue(combiner2.invoke(exams.getValue(), searchQuery.getValue()));
                createLiveData = output2;
                break;
            }
        }
        return createLiveData;
    }
}
