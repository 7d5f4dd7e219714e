/*
 * Exposes an Exam's date as a named property. The shared DATE instance carries the name "date" and
 * a getter descriptor, and get reads the field directly.
 */
package app.exam.ui;

import app.torlatix.models.Exam;

import tf.m_2;

public final class DateProperty extends m_2 {

    public static final DateProperty DATE;

    static {
        DATE = new DateProperty("date", "getDate()Ljava/time/LocalDate;");
    }

    public DateProperty(String name, String descriptor) {
        super(name, descriptor);
    }

    @Override
    public Object get(Object object) {
        // The cast throws ClassCastException for anything that is not an Exam.
        return ((Exam) object).date;
    }

}
