/*
 * Hands out the one shared SelectedDaySerializer instance for SelectedDay.
 */
package app.widget;

import kotlinx.serialization.KSerializer;

public final class SelectedDayCompanion {
    public final KSerializer<SelectedDay> serializer() {
        return SelectedDaySerializer.INSTANCE;
    }
}
