package app.widget;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What a row of the agenda widget shows: a class, an exam, an assignment that is due or a task of
 * the day. Serialized by name (WidgetEventTypeValues).
 */
public enum WidgetEventType {
    EVENT,
    EXAM,
    ASSIGNMENT,
    TASK;

    public static final WidgetEventTypeCompanion Companion = new WidgetEventTypeCompanion();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, WidgetEventTypeValues.INSTANCE);
}
