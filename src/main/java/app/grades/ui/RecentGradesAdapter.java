/*
 * List adapter that shows the grades list as RecentGradeView rows, each set up with the current
 * grading system, the canAdd flag and the shared GradeListener. Its fields are filled from outside
 * by RecentGradesDialogFragment and AdapterUpdater, which call notifyDataSetChanged after each
 * change.
 */
package app.grades.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmevel.torlatix.ui.views.RecentGradeView;

import java.util.List;

import app.preferences.support.ClickHandler;
import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import ui.calendar.GradeListener;
import ui.calendar.ViewMode;

public final class RecentGradesAdapter extends BaseAdapter {

    public static final int $stable = 0;

    /**
     * Must be set before the adapter is attached, because getCount, getItem, getItemId and getView
     * all dereference it.
     */
    public List grades;

    public GradingSystem gradingSystem;
    public boolean canAdd;
    public GradeListener gradeListener;

    @Override
    public final int getCount() {
        return this.grades.size();
    }

    @Override
    @NonNull
    public final Object getItem(int arg) {
        return (Grade) this.grades.get(arg);
    }

    @Override
    public final long getItemId(int arg) {
        // hasStableIds returns true, so each grade's uuidHash must not change while that grade
        // stays in the list.
        return ((Grade) this.grades.get(arg)).uuidHash;
    }

    @Override
    @NonNull
    public final View getView(final int n, @Nullable View m, final @Nullable ViewGroup vpg) {

        Context ct;
        if (vpg != null) {
            ct = vpg.getContext();
        } else {
            ct = null;
        }
        // Rows are created from the parent's context, so a call without a parent throws
        // IllegalStateException.
        if (ct == null) {
            throw new IllegalStateException("context not found in adapter".toString());
        }
        View view;
        if (m instanceof RecentGradeView) {
            view = (View) m;
        } else {
            view = null;
        }

        RecentGradeView rgv;
        if (view == null) {
            rgv = new RecentGradeView(ct);
        } else {
            rgv = (RecentGradeView) view;
        }

        // A recycled view still holds the previous row's settings, so every property is reset on
        // each call.
        rgv.setViewMode(ViewMode.NORMAL);
        rgv.setMoreVisible(this.canAdd);
        rgv.setGradingSystem(this.gradingSystem);
        rgv.setGrade((Grade) this.grades.get(n));
        rgv.setGradeListener(this.gradeListener);

        rgv.setOnClickListener(new ClickHandler(this, n, 1));
        return rgv;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
