/*
 * Applies a value pushed by a LiveData observer to a RecentGradesAdapter: kind 0 takes a
 * GradingSystem, every other kind takes the grade list, and both refresh the adapter.
 * RecentGradesDialogFragment builds one of each.
 */
package app.grades.ui;

import androidx.annotation.NonNull;

import java.util.List;

import app.torlatix.models.GradingSystem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdapterUpdater extends Lambda implements Function1 {

    public final int adapterUpd;
    public final RecentGradesAdapter gradesAdapter;

    public AdapterUpdater(RecentGradesAdapter adapter, int kind) {
        super(1);

        this.adapterUpd = kind;
        this.gradesAdapter = adapter;
    }

    @Override
    @NonNull
    public final Object invoke(Object arg) {

        Unit unit = Unit.INSTANCE;
        int kind = this.adapterUpd;
        RecentGradesAdapter adapter = this.gradesAdapter;

        switch (kind) {

            case 0: {
                GradingSystem system = (GradingSystem) arg;

                // A null value throws NullPointerException here, which leaves the adapter's fields
                // unchanged; a value of the wrong type fails the cast just above.
                Intrinsics.checkNotNull(system);

                adapter.gradingSystem = system;
                adapter.notifyDataSetChanged();

                break;
            }
            default: {

                List grades = (List) arg;

                Intrinsics.checkNotNull(grades);

                adapter.grades = grades;
                adapter.notifyDataSetChanged();

                break;
            }
        }

        return unit;
    }
}
