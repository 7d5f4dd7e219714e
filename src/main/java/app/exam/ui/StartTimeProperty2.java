/*
 * Exposes an Exam's start time as a named property. The shared START_TIME instance carries the
 * name "startTime" and a getter descriptor, and get reads the field directly.
 */
package app.exam.ui;

import app.torlatix.models.Exam;

import tf.m_2;

public final class StartTimeProperty2 extends m_2 {

    public static final StartTimeProperty2 START_TIME;

    static {
        START_TIME = new StartTimeProperty2("startTime", "getStartTime()Ljava/time/LocalTime;");
    }

    public StartTimeProperty2(String name, String descriptor) {
        super(name, descriptor);
    }

    @Override
    public Object get(Object object) {
        // The cast throws ClassCastException for anything that is not an Exam.
        return ((Exam) object).startTime;
    }

}
