package app.grades.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.torlatix.models.Subject;
import app.ui.EditMode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * mode starts as ADDING and name as empty. Those are the two inputs of the save check built
 * by SummaryLiveDataFactory(this, 0).
 */
public final class AddGradeViewModel extends AndroidViewModel {

    public final MutableLiveData<EditMode> mode = new MutableLiveData<EditMode>(EditMode.ADDING);
    public final MutableLiveData<String> name = new MutableLiveData<String>("");
    public final MutableLiveData instructor = new MutableLiveData(null);

    public final MutableLiveData<String> notes = new MutableLiveData("");

    public final MutableLiveData color = new MutableLiveData(null);

    public Subject subject;
    public final MutableLiveData<String> room = new MutableLiveData("");

    public final gf.k_2 totalsLazy;

    public final gf.k_2 summaryLazy;

    public AddGradeViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Field initializers have already run at this point, so mode, name and the
        // application exist whenever either factory reads them.
        this.summaryLazy = new gf.k_2(new SummaryLiveDataFactory(this, 1));
        this.totalsLazy = new gf.k_2(new SummaryLiveDataFactory(this, 0));
    }
}
