/*
 * Builds the derived LiveData values that PlannerViewModel exposes, one recipe per kind. Every
 * recipe takes one or two sources from the application or the session store and registers an
 * observer on a MediatorLiveData for each source, so any change re-runs a combiner. It then seeds
 * the MutableLiveData returned by LiveDataUtils.createMutableLiveData with the combiner's result
 * on the present values, which gives observers a value before any source emits. Single sources use
 * WindowSizePredicate combiners; pairs use StateCondition.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.data.Combine2Observer;
import app.data.SingleSourceObserver;
import app.sync.PreferenceItemCache;
import util.AppUtils;
import kotlin.jvm.functions.Function0;
import helpers.LiveDataChecks;
import lambda.LambdaBase;
import livedata.LiveDataUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataSupplier extends LambdaBase implements Function0 {
    /**
     * Kind picks the recipe: 0 uiState with expandedWindow, 1 anonymity flag and backup state with
     * PENDING_PRESENT, 2 uiState with compactWindow, 3 the same pair as 1 with PENDING_ABSENT, 4
     * uiState and window-size state with MEDIUM_TO_COMPACT, 5 anonymity flag with enabledFlag, any
     * other value uiState with wideWindow.
     */
    public final int kind;
    public final PlannerViewModel viewModel;

    public LiveDataSupplier(PlannerViewModel plannerViewModel, int i2) {
        super(0);
        this.kind = i2;
        this.viewModel = plannerViewModel;
    }

    // Builds a mediator that recomputes the derived value whenever a source changes
    public final LiveData liveData() {
        switch (this.kind) {
            case 0:
                PlannerViewModel viewModel = this.viewModel;
                // Each call creates a new mediator and observer, so calling invoke twice yields
                // two independent LiveData objects.
                LiveData source1 = AppUtils.getApplication(viewModel).getUiState();
                WindowSizePredicate combiner = WindowSizePredicate.expandedWindow;
                Intrinsics.checkNotNullParameter(source1, "s1");
                MediatorLiveData result = new MediatorLiveData();
                SingleSourceObserver observer = new SingleSourceObserver(result, combiner, source1);
                result.addSource(source1, observer);
                MutableLiveData liveData = LiveDataUtils.createMutableLiveData(result);
                // LiveData.setValue must run on the main thread, so liveData() and invoke() are
                // main-thread only; the seed uses the source's value right now, which may still be
                // null.
                liveData.setValue(combiner.invoke(source1.getValue()));
                return liveData;
            case 1:
                PlannerViewModel viewModel2 = this.viewModel;
                LiveData source2 = viewModel2.getPreferences().isAnonymous();
                // The value stored in the backup state is itself a LiveData, and the values it
                // emits become the combiner's second argument.
                LiveData source12 = (PreferenceItemCache) AppUtils.getApplication(viewModel2).backupState.getValue();
                StateCondition combiner2 = StateCondition.PENDING_PRESENT;
                Intrinsics.checkNotNullParameter(source2, "s1");
                Intrinsics.checkNotNullParameter(source12, "s2");
                MediatorLiveData result2 = new MediatorLiveData();
                // One observer instance is registered on both sources and holds both, so a change
                // on either can trigger the combiner.
                Combine2Observer observer2 = new Combine2Observer(result2, combiner2, source2, source12);
                result2.addSource(source2, observer2);
                result2.addSource(source12, observer2);
                MutableLiveData liveData2 = LiveDataUtils.createMutableLiveData(result2);
                // Example: anonymity false with a non-null backup value seeds true here and false
                // in kind 3; a null anonymity value seeds false in both.
                liveData2.setValue(combiner2.invoke(source2.getValue(), source12.getValue()));
                return liveData2;
            case 2:
                PlannerViewModel viewModel3 = this.viewModel;
                LiveData source3 = AppUtils.getApplication(viewModel3).getUiState();
                WindowSizePredicate combiner3 = WindowSizePredicate.compactWindow;
                Intrinsics.checkNotNullParameter(source3, "s1");
                MediatorLiveData result3 = new MediatorLiveData();
                SingleSourceObserver observer3 = new SingleSourceObserver(result3, combiner3, source3);
                result3.addSource(source3, observer3);
                MutableLiveData liveData3 = LiveDataUtils.createMutableLiveData(result3);
                liveData3.setValue(combiner3.invoke(source3.getValue()));
                return liveData3;
            case 3:
                PlannerViewModel viewModel4 = this.viewModel;
                LiveData source4 = viewModel4.getPreferences().isAnonymous();
                LiveData source13 = (PreferenceItemCache) AppUtils.getApplication(viewModel4).backupState.getValue();
                StateCondition combiner4 = StateCondition.PENDING_ABSENT;
                Intrinsics.checkNotNullParameter(source4, "s1");
                Intrinsics.checkNotNullParameter(source13, "s2");
                MediatorLiveData result4 = new MediatorLiveData();
                Combine2Observer observer4 = new Combine2Observer(result4, combiner4, source4, source13);
                result4.addSource(source4, observer4);
                result4.addSource(source13, observer4);
                MutableLiveData liveData4 = LiveDataUtils.createMutableLiveData(result4);
                liveData4.setValue(combiner4.invoke(source4.getValue(), source13.getValue()));
                return liveData4;
            case 4:
                PlannerViewModel viewModel5 = this.viewModel;
                MutableLiveData source5 = AppUtils.getApplication(viewModel5).getUiState();
                MutableLiveData source14 = (MutableLiveData) AppUtils.getApplication(viewModel5).windowSizeState.getValue();
                StateCondition combiner5 = StateCondition.MEDIUM_TO_COMPACT;
                // Here the mediator comes from LiveDataChecks.newMediator, which receives both
                // sources with their labels, instead of the separate checks and constructor used
                // by the other kinds.
                MediatorLiveData result5 = LiveDataChecks.newMediator(source5, "s1", source14, "s2");
                Combine2Observer observer5 = new Combine2Observer(result5, combiner5, source5, source14);
                result5.addSource(source5, observer5);
                result5.addSource(source14, observer5);
                MutableLiveData liveData5 = LiveDataUtils.createMutableLiveData(result5);
                // Example: uiState MEDIUM with window size COMPACT seeds true, MEDIUM with any
                // other size seeds false, and any other uiState seeds true.
                liveData5.setValue(combiner5.invoke(source5.getValue(), source14.getValue()));
                return liveData5;
            case 5:
                PlannerViewModel viewModel6 = this.viewModel;
                LiveData source6 = viewModel6.getPreferences().isAnonymous();
                WindowSizePredicate combiner6 = WindowSizePredicate.enabledFlag;
                Intrinsics.checkNotNullParameter(source6, "s1");
                MediatorLiveData result6 = new MediatorLiveData();
                SingleSourceObserver observer6 = new SingleSourceObserver(result6, combiner6, source6);
                result6.addSource(source6, observer6);
                MutableLiveData liveData6 = LiveDataUtils.createMutableLiveData(result6);
                liveData6.setValue(combiner6.invoke(source6.getValue()));
                return liveData6;
            // Reached by kind 6 from PlannerViewModel and by any other unlisted value.
            default:
                PlannerViewModel viewModel7 = this.viewModel;
                LiveData source7 = AppUtils.getApplication(viewModel7).getUiState();
                WindowSizePredicate combiner7 = WindowSizePredicate.wideWindow;
                Intrinsics.checkNotNullParameter(source7, "s1");
                MediatorLiveData result7 = new MediatorLiveData();
                SingleSourceObserver observer7 = new SingleSourceObserver(result7, combiner7, source7);
                result7.addSource(source7, observer7);
                MutableLiveData liveData7 = LiveDataUtils.createMutableLiveData(result7);
                liveData7.setValue(combiner7.invoke(source7.getValue()));
                return liveData7;
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Every kind routes to liveData(), which switches on the same kind to choose the recipe.
        switch (this.kind) {
            case 0:
                return liveData();
            case 1:
                return liveData();
            case 2:
                return liveData();
            case 3:
                return liveData();
            case 4:
                return liveData();
            case 5:
                return liveData();
            default:
                return liveData();
        }
    }
}
