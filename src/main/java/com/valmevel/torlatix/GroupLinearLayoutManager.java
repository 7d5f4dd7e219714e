package com.valmevel.torlatix;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager of the lists whose rows stand in groups under headers (agenda,
 * attendance, grades). While the rows are grouped by subject, a new sort moves rows from one
 * group to another and the headers come and go with them, so the predictive item animations are
 * turned off then and the list simply redraws.
 */
public final class GroupLinearLayoutManager extends LinearLayoutManager {
    /** Set by the grade list while it is sorted by subject. */
    public boolean subjectGrouping;

    public GroupLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return !subjectGrouping && super.supportsPredictiveItemAnimations();
    }
}
