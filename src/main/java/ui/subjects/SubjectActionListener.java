/*
 * Callbacks a subject row uses to request edit, delete or view.
 */
package ui.subjects;

import app.torlatix.models.Subject;

public interface SubjectActionListener {
    void onEdit(Subject subject);
    void onDelete(Subject subject);
    void onView(Subject subject);
}
