/*
 * Builds the three derived LiveData of InstructorsViewModel, chosen by id: 0 gives the filtered
 * instructor list, 1 the native ad to display and 2 whether the empty state applies. Each instance
 * is handed to the view model as a Function0, and invoke calls create for every id. The
 * empty-state source reads the view model's instructors LiveData, so it follows the filtered list
 * rather than the raw store.
 */
package app.instructors;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.sync.SubjectListLiveData;
import app.sync.LocalDocumentStore;
import app.util.AppUtils;
import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstructorsLiveDataFactory extends Lambda implements Function0 {
    public final int id;
    public final InstructorsViewModel viewModel;

    public InstructorsLiveDataFactory(InstructorsViewModel viewModel, int id) {
        super(0);
        this.id = id;
        this.viewModel = viewModel;
    }

    public final LiveData create() {
        int id = this.id;
        InstructorsViewModel viewModel = this.viewModel;
        switch (id) {
            case 0:
                {
                    // Filtered instructor list
                    LocalDocumentStore instructors = (LocalDocumentStore) AppUtils.getApp(viewModel).instructorsLiveData.getValue();
                    SubjectListLiveData classes = AppUtils.getApp(viewModel).getClasses();
                    MutableLiveData query = viewModel.query;
                    InstructorFilter filter = InstructorFilter.INSTANCE;
                    // The source order here must match InstructorFilter.invoke's parameter order
                    // (list, classes, flag, query), since each argument is cast to the type of its
                    // position.
                    return LiveDataCombineKt.combine4(instructors, classes, viewModel.showCurrent, query, filter);
                }
            case 1:
                {
                    // Native ad, hidden for premium users
                    LiveData premium = AppUtils.getApp(viewModel).getPremium();
                    LiveData loadedAd = viewModel.loadedAd;
                    InstructorsCombiner combiner = InstructorsCombiner.VISIBLE_AD;
                    MediatorLiveData mediator = new MediatorLiveData();
                    // One Combine2Observer is attached to both sources, so a change in either
                    // recomputes the result from both current values.
                    Combine2Observer observer = new Combine2Observer(mediator, combiner, premium, loadedAd);
                    mediator.addSource(premium, observer);
                    mediator.addSource(loadedAd, observer);
                    MutableLiveData result = r6.a_2.U(mediator);
                    // The value is computed at once from the sources' current values, so observers
                    // get a result before either source emits; while loadedAd is still null the
                    // result is null.
                    result.setValue(combiner.invoke(premium.getValue(), loadedAd.getValue()));
                    return result;
                }
            default:
                {
                    // Whether the empty state is shown
                    LiveData instructors = (LiveData) viewModel.instructors.getValue();
                    LiveData query = viewModel.query;
                    InstructorsCombiner combiner = InstructorsCombiner.EMPTY_STATE;
                    MediatorLiveData mediator = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(mediator, combiner, instructors, query);
                    mediator.addSource(instructors, observer);
                    mediator.addSource(query, observer);
                    MutableLiveData result = r6.a_2.U(mediator);
                    // Seeded the same way: if the list LiveData holds no value yet and the query
                    // is still the initial "", the seed is true.
                    result.setValue(combiner.invoke(instructors.getValue(), query.getValue()));
                    return result;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return create();
            case 1:
                return create();
            default:
                return create();
        }
    }
}
