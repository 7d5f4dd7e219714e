/*
 * Returns the shared SelectedDayContainerSerializer instance as this type's serializer.
 */
package app.widget;

import serial.Serializer;

public final class SelectedDayContainerCompanion {
    public final Serializer serializer() {
        return SelectedDayContainerSerializer.INSTANCE;
    }
}
