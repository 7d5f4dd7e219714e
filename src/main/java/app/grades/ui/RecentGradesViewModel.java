/*
 * Builds the two-stage LiveData chain behind the recent-grades dialog. The application's subjects
 * combined with searchText give gradeList, and gradeList combined with the application's grade
 * list gives subjectList, which the dialog shows as its grades.
 */
package app.grades.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.LiveDataCombineKt;
import app.sync.GradeListLiveData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RecentGradesViewModel extends AndroidViewModel {

    @NotNull
    public final MutableLiveData searchText;

    @NotNull
    public final MediatorLiveData gradeList;

    @NotNull
    public final MediatorLiveData subjectList;

    public RecentGradesViewModel(@NotNull Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");

        // Starts with no value; RecentGradesDialogFragment sets it to the Subject from its
        // arguments, or to null.
        this.searchText = new MutableLiveData();

        LiveData subjects = AppUtils.getApplication(this).getSubjects();
        AddSubjectPredicates nameFilter = AddSubjectPredicates.filterByName;
        MediatorLiveData filtered = LiveDataCombineKt.combine2(
                subjects, (LiveData) this.searchText, nameFilter);
        this.gradeList = filtered;

        // gradeList must be assigned before this line, since it is the first source of
        // subjectList.
        this.subjectList = LiveDataCombineKt.combine2(
                (LiveData) this.gradeList,
                (GradeListLiveData) AppUtils.getApplication(this).gradeListLazy.getValue(),
                AddSubjectPredicates.matchesSubject);
    }
}
