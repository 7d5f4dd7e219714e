package app.instructors;

import app.torlatix.models.Instructor;

/**
 * Receives what is done to an instructor row of a list: picked, to be edited, or to be deleted.
 */
public interface InstructorListener {
    void onSelected(Instructor instructor);

    void onEdit(Instructor instructor);

    void onDelete(Instructor instructor);
}
