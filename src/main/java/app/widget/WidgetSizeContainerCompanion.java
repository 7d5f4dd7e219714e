/*
 * Gives access to the shared WidgetSizeContainer serializer.
 */
package app.widget;

import kotlinx.serialization.KSerializer;

public final class WidgetSizeContainerCompanion {

    public final KSerializer serializer() {
        return WidgetSizeContainerSerializer.INSTANCE;
    }
}
