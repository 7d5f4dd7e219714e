/*
 * Returns the WidgetEventType serializer stored in WidgetEventType.serializerLazy.
 */
package app.widget;

import serial.Serializer;

public final class WidgetEventTypeCompanion {
    public final Serializer serializer() {
        return (Serializer) WidgetEventType.serializerLazy.getValue();
    }
}
