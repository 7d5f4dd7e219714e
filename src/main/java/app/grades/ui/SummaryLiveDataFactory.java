/*
 * Zero-argument factory producing one LiveData for an AddGradeViewModel, chosen by selector.
 * Selector 0 combines the view model's mode and name through canSaveSubject, and any other
 * selector maps the application's flag through GradeFilter.FLAGS. Both results get an initial
 * value at creation, so observers see one before any source emits.
 */
package app.grades.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.SingleSourceObserver;
import app.util.AppUtils;
import app.util.Factories;
import app.util.LiveDataUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SummaryLiveDataFactory extends Lambda implements Function0 {

    public final int selector;
    public final AddGradeViewModel viewModel;

    public SummaryLiveDataFactory(AddGradeViewModel model, int sel) {
        super(0);

        this.selector = sel;
        this.viewModel = model;
    }

    @NonNull
    public final LiveData createLiveData() {

        final int sel = selector;
        final AddGradeViewModel input = viewModel;

        MutableLiveData result;

        switch (sel) {
            case 0: {
                MutableLiveData mode = input.mode;
                MutableLiveData valueText = input.name;
                AddSubjectPredicates canSave = AddSubjectPredicates.canSaveSubject;

                MediatorLiveData mediator = Factories.mediatorOf(
                        (LiveData) mode,
                        (String) "s1",
                        (LiveData) valueText,
                        (String) "s2");
                // The same observer, which holds both sources and the predicate, is added for mode
                // and for name.
                Combine2Observer observer = new Combine2Observer(mediator, canSave, mode, valueText);
                mediator.addSource(mode, observer);
                mediator.addSource(valueText, observer);

                result = LiveDataUtils.asMutable(mediator);

                // With a fresh AddGradeViewModel, this evaluates canSaveSubject on ADDING and an
                // empty name.
                result.setValue(canSave.invoke(mode.getValue(), valueText.getValue()));
                return result;
            }

            default: {
                LiveData source = AppUtils.getApplication(input).getFlag();
                GradeFilter mapper = GradeFilter.FLAGS;

                Intrinsics.checkNotNullParameter(source, "s1");

                MediatorLiveData mediator = new MediatorLiveData();
                SingleSourceObserver observer = new SingleSourceObserver(mediator, mapper, source);

                mediator.addSource(source, observer);

                result = LiveDataUtils.asMutable(mediator);

                // Example: a flag holding true gives 4096, and one that is null or false gives
                // 1024.
                result.setValue(mapper.invoke(source.getValue()));
                return result;
            }
        }
    }

    @Override
    @NonNull
    public final Object invoke() {

        // Both branches call createLiveData, which does its own switch on selector.
        switch (selector) {
            case 0:
                return createLiveData();

            default:
                return createLiveData();
        }
    }
}
