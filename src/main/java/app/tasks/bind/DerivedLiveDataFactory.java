/*
 * Builds one derived LiveData for AddTaskViewModel, chosen by kind. Kinds 0 and 1 combine mode
 * with date or time through a TaskFieldValidator. Kind 2 maps the title through
 * TextFlagMapper.nonBlank, and any other kind maps the application's details LiveData through
 * TextFlagMapper.inputFlags. Each result is built from its mediator with
 * LiveDataUtils.distinctUntilChanged. It is then seeded with the mapper's output for the sources'
 * current values, so it holds a value before any observer attaches. invoke delegates to
 * createMediator, which lets the factory serve as a Function0.
 */
package app.tasks.bind;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataUtils;
import app.data.Combine2Observer;
import app.data.SingleSourceObserver;
import helpers.LiveDataChecks;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Builds the derived LiveData of {@link AddTaskViewModel} selected by kind. */
public final class DerivedLiveDataFactory extends Lambda implements Function0 {
    public final AddTaskViewModel viewModel;
    public final int kind;

    public DerivedLiveDataFactory(AddTaskViewModel vm, int kind) { super(0); this.viewModel = vm; this.kind = kind; }

    public final LiveData createMediator() {
        AddTaskViewModel vm = viewModel;
        switch (kind) {
            case 0: {
                MutableLiveData mode = vm.mode;
                MutableLiveData date = vm.date;
                TaskFieldValidator cond = TaskFieldValidator.dateValidator;
                // Both sources are registered with one shared Combine2Observer, so a change to
                // either one recomputes the result from both.
                MediatorLiveData m = LiveDataChecks.newMediator(mode, "s1", date, "s2");
                Combine2Observer cb = new Combine2Observer(m, cond, (MutableLiveData)mode, date);
                m.addSource((LiveData) mode, cb);
                m.addSource(date, cb);
                // Callers receive this derived LiveData, not the mediator itself.
                MutableLiveData _res = LiveDataUtils.distinctUntilChanged((LiveData)m);
                // Example: with mode ADDING and a null date, the seed is false immediately.
                _res.setValue((Object) cond.invoke(mode.getValue(), date.getValue()));
                return _res;
            }

            case 1: {
                MutableLiveData mode = vm.mode;
                MutableLiveData time = vm.time;
                TaskFieldValidator cond = TaskFieldValidator.timeValidator;
                MediatorLiveData m = LiveDataChecks.newMediator(mode, "s1", time, "s2");
                Combine2Observer cb = new Combine2Observer(m, cond, (MutableLiveData)mode, time);
                m.addSource((LiveData) mode, cb);
                m.addSource(time, cb);
                MutableLiveData _res = LiveDataUtils.distinctUntilChanged((LiveData)m);
                // With mode VIEWING the seed is false, whatever time holds.
                _res.setValue((Object) cond.invoke(mode.getValue(), time.getValue()));
                return _res;
            }

            case 2: {
                LiveData t = vm.title;
                TextFlagMapper cond = TextFlagMapper.nonBlank;
                MediatorLiveData m = new MediatorLiveData();
                Intrinsics.checkNotNullParameter(t, "s1");
                // There is only one source, so a SingleSourceObserver over the title is enough.
                m.addSource(t, new SingleSourceObserver(m, cond, t));
                MutableLiveData _res = LiveDataUtils.distinctUntilChanged((LiveData)m);
                // A blank title such as "  " seeds false.
                _res.setValue((Object) cond.invoke(t.getValue()));
                return _res;
            }

            // Covers kind 3 and any other value beyond 2.
            default: {
                LiveData d = AppUtils.getApplication(vm).getDetails();
                TextFlagMapper cond = TextFlagMapper.inputFlags;
                MediatorLiveData m = new MediatorLiveData();
                Intrinsics.checkNotNullParameter(d, "s1");
                m.addSource(d, new SingleSourceObserver(m, cond, d));
                MutableLiveData _res = LiveDataUtils.distinctUntilChanged((LiveData)m);
                // Seeds 4096 when the details value is TRUE, and 1024 for false or null.
                _res.setValue((Object) cond.invoke(d.getValue()));
                return _res;
            }
        }
    }

    @Override
    public final Object invoke() {
        return createMediator();
    }
}
