package app.grades;

/**
 * Marks the activity that hosts a GradeTypePickerDialog and takes the grade type picked in it.
 */
public interface GradeTypeListener {
}
