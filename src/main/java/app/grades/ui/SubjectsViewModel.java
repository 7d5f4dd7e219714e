/*
 * Holds no state; SubjectPickerDialogFragment uses it only to reach the application's subject list
 * through AppUtils.getApplication.
 */
package app.grades.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubjectsViewModel extends AndroidViewModel {


    public SubjectsViewModel(@NotNull Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
    }
}
