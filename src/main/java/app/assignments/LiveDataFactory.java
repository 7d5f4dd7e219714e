/*
 * Builds the view model's three derived LiveData values, chosen by index. Index 0 combines the
 * mode and the reminder through CombinedCondition.REMINDER_ENABLED. Index 1 combines the mode,
 * title, subject and due date through FormValidator. Any other index maps the application's
 * setting through InputTypeFlags. b() is the entry point and forwards to createLiveData for every
 * index.
 */
package app.assignments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;
import app.data.SingleSourceObserver;
import app.livedata.LiveDataUtils;
import helpers.LiveDataChecks;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements sf.a_2 {
    public final int index;
    public final AddAssignmentViewModel viewModel;

    public LiveDataFactory(AddAssignmentViewModel addAssignmentViewModel, int i) {
        super(0);
        this.index = i;
        this.viewModel = addAssignmentViewModel;
    }

    public final LiveData createLiveData() {
        int i = this.index;
        AddAssignmentViewModel addAssignmentViewModel = this.viewModel;
        switch (i) {
            case 0:
                MutableLiveData mutableLiveData = addAssignmentViewModel.mode;
                MutableLiveData mutableLiveData2 = addAssignmentViewModel.dueDateTime;
                CombinedCondition combinedCondition = CombinedCondition.REMINDER_ENABLED;
                // Combine2Observer is registered on both sources, so a change to either one
                // recomputes the result from both current values.
                MediatorLiveData mediatorLiveData = LiveDataChecks.newMediator(mutableLiveData, "s1", mutableLiveData2, "s2");
                Combine2Observer combine2Observer = new Combine2Observer(mediatorLiveData, combinedCondition, mutableLiveData, mutableLiveData2);
                mediatorLiveData.addSource(mutableLiveData, combine2Observer);
                mediatorLiveData.addSource(mutableLiveData2, combine2Observer);
                MutableLiveData distinctUntilChanged = LiveDataUtils.distinctUntilChanged(mediatorLiveData);
                // Seeding with the current values gives the result a value at once, before either
                // source reports a change.
                distinctUntilChanged.setValue(combinedCondition.invoke(mutableLiveData.getValue(), mutableLiveData2.getValue()));
                return distinctUntilChanged;
            case 1:
                return LiveDataCombineKt.combine4(addAssignmentViewModel.mode, addAssignmentViewModel.titleField, addAssignmentViewModel.selectedSubject, addAssignmentViewModel.selectedTask, FormValidator.VALID_FORM);
            default:
                LiveData settingEnabled = AppUtils.getApplication(addAssignmentViewModel).getSettingEnabled();
                InputTypeFlags inputTypeFlags = InputTypeFlags.INSTANCE;
                Intrinsics.checkNotNullParameter(settingEnabled, "s1");
                MediatorLiveData mediatorLiveData2 = new MediatorLiveData();
                // Follows the index 0 pattern with a single source: the observer recomputes on
                // each change, and the result is then seeded from the current setting.
                mediatorLiveData2.addSource(settingEnabled, new SingleSourceObserver(mediatorLiveData2, inputTypeFlags, settingEnabled));
                MutableLiveData distinctUntilChanged2 = LiveDataUtils.distinctUntilChanged(mediatorLiveData2);
                distinctUntilChanged2.setValue(inputTypeFlags.invoke(settingEnabled.getValue()));
                return distinctUntilChanged2;
        }
    }

    @Override
    public final Object b() {
        // All three cases call the same method, which switches on index again.
        switch (this.index) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            default:
                return createLiveData();
        }
    }
}
