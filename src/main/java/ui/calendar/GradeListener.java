package ui.calendar;

import app.torlatix.models.Grade;

/** Told when the user asks to open a grade shown by a RecentGradeView. */
public interface GradeListener {
    void openGrade(Grade grade);
}
