/*
 * Returns the shared WidgetEventSerializer instance as WidgetEvent's serializer.
 */
package app.widget;

import serial.Serializer;

public final class WidgetEventCompanion {
    public final Serializer serializer() {
        return WidgetEventSerializer.INSTANCE;
    }
}
