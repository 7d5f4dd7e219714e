/*
 * Gives access to the shared WidgetSize serializer.
 */
package app.widget;

import kotlinx.serialization.KSerializer;

public final class WidgetSizeCompanion {

    public final KSerializer serializer() {
        return WidgetSizeSerializer.INSTANCE;
    }
}
