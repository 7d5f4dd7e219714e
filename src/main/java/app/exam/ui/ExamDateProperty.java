/*
 * Shared accessor that reads the date of an Exam; the property name and getter signature are
 * handed to the base constructor.
 */
package app.exam.ui;

import app.torlatix.models.Exam;

public final class ExamDateProperty extends tf.m_2 {
    public static final ExamDateProperty INSTANCE = new ExamDateProperty("date", "getDate()Ljava/time/LocalDate;");

    @Override
    public final Object get(Object obj) {
        return ((Exam) obj).date;
    }

    public ExamDateProperty(String str, String str2) {
        super(str, str2);
    }
}
