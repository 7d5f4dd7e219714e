/*
 * Builds the derived LiveData behind GradesViewModel's three validity fields, chosen by kind: 0
 * combines five sources into a can-save flag, 1 checks the title text against the current period's
 * grading system, and any other value checks the value text with EmptyCheckFunction.blankChecker.
 * Kinds 1 and 2 wire a MediatorLiveData to their sources and then seed it with the current result.
 * b() is the no-argument entry point and returns createLiveData() for every kind.
 */
package app.grades;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import extensions.LiveDataExtensions;

import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;
import app.data.SingleSourceObserver;

public final class GradeLiveDataFactory extends tf.j_2 implements sf.a_2 {
    public final int kind;
    public final GradesViewModel viewModel;

    public GradeLiveDataFactory(final GradesViewModel gradesViewModel, final int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = gradesViewModel;
    }

    public final LiveData createLiveData() {
        switch (this.kind) {
            // The title and value flags are read from titleValid and valueValid, so this kind is
            // built on the LiveData of kinds 1 and 2.
            case 0: {
                // Whether the grade can be saved, derived from the mode, validity flags, subject and date
                return LiveDataCombineKt.combine5(this.viewModel.modeData, (LiveData) this.viewModel.titleValid.getValue(),
                        this.viewModel.subjectData, this.viewModel.dateData,
                        (LiveData) this.viewModel.valueValid.getValue(), CanSaveLambda.INSTANCE);
            }
            case 1: {
                // Whether the entered grade is valid for the current grading system
                final LiveData titleData = this.viewModel.titleData;
                final LiveData currentPeriod = this.viewModel.currentPeriod();
                final PairFunction extractor = PairFunction.extractor;
                final MediatorLiveData mediator = new MediatorLiveData();
                final Combine2Observer combine2Observer = new Combine2Observer(mediator, extractor, titleData, currentPeriod);
                // One observer registered on both sources means a change to either recomputes the
                // result from the latest values of both.
                mediator.addSource(titleData, combine2Observer);
                mediator.addSource(currentPeriod, combine2Observer);
                final MutableLiveData result = LiveDataExtensions.asMutableLiveData(mediator);
                // A mediator gets source updates only while it is observed, so the result is
                // computed once here to make getValue() meaningful before any observer attaches.
                result.setValue(extractor.invoke(titleData.getValue(), currentPeriod.getValue()));
                return result;
            }
            default: {
                // Whether the entered value is empty or a parsable number
                final LiveData valueData = this.viewModel.valueData;
                final EmptyCheckFunction blankChecker = EmptyCheckFunction.blankChecker;
                final MediatorLiveData mediator = new MediatorLiveData();
                mediator.addSource(valueData, new SingleSourceObserver(mediator, blankChecker, valueData));
                final MutableLiveData result = LiveDataExtensions.asMutableLiveData(mediator);
                // Same seeding as above; the initial empty value string yields true at once.
                result.setValue(blankChecker.invoke(valueData.getValue()));
                return result;
            }
        }
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            default: {
                return this.createLiveData();
            }
            case 1: {
                return this.createLiveData();
            }
            case 0: {
                return this.createLiveData();
            }
        }
    }
}
