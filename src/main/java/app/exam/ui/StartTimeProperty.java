/*
 * Shared accessor that reads the start time of an Exam; the property name and getter signature are
 * handed to the base constructor.
 */
package app.exam.ui;

import app.torlatix.models.Exam;

public final class StartTimeProperty extends tf.m_2 {
    public static final StartTimeProperty INSTANCE = new StartTimeProperty("startTime", "getStartTime()Ljava/time/LocalTime;");

    @Override
    public final Object get(Object obj) {
        return ((Exam) obj).startTime;
    }

    public StartTimeProperty(String str, String str2) {
        super(str, str2);
    }
}
