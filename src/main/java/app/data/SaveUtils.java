package app.data;

import app.torlatix.models.Assignment;
import app.torlatix.models.Attendance;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.Holiday;
import app.torlatix.models.Task2;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import ea.e_2;

/**
 * The writes of the list screens' undo (ActionClickListener): each record goes back to the given
 * document, or to its own one in the current semester when the document is null (holidays belong
 * to the user). Each returns the record, or null when there is no signed-in user or semester and
 * nothing was written.
 */
public final class SaveUtils {
    private SaveUtils() {
    }

    public static Assignment saveAssignment(Assignment assignment, e_2 document) {
        return AppUtils.saveTask(assignment, document);
    }

    public static Task2 saveTask(Task2 task, e_2 document) {
        return AppUtils.saveTodo(task, document);
    }

    public static CourseClass saveClass(CourseClass courseClass, e_2 document) {
        return AppUtils.saveLesson(courseClass, document);
    }

    public static Holiday saveHoliday(Holiday holiday, e_2 document) {
        return AppUtils.validOrNull(holiday, document);
    }

    public static Exam saveExam(Exam exam, e_2 document) {
        return save(exam, "exams", exam.uuid, document) ? exam : null;
    }

    public static Grade saveGrade(Grade grade, e_2 document) {
        return save(grade, "grades", grade.uuid, document) ? grade : null;
    }

    public static Attendance saveAttendance(Attendance attendance, e_2 document) {
        return save(attendance, "attendance", attendance.uuid, document) ? attendance : null;
    }

    /** Writes record to document, or to collection/uuid of the current semester; false if neither exists. */
    private static boolean save(Object record, String collection, String uuid, e_2 document) {
        e_2 target = document != null ? document : AppUtils.semesterDocument(collection, uuid);
        if (target == null) {
            return false;
        }
        target.set(AppUtilsKt.toMap(record, false));
        return true;
    }
}
