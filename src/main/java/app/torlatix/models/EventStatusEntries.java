/*
 * Builds a serializer for EventStatus from all of its constants under a fixed serial name; the
 * shared INSTANCE passes 0 to the superclass.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class EventStatusEntries extends tf.j_2 implements sf.a_2 {
    public final static EventStatusEntries INSTANCE = new EventStatusEntries(0);

    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.models.EventStatus", EventStatus.values());
    }

    public EventStatusEntries(int i) {
        super(i);
    }
}
