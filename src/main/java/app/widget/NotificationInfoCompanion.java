/*
 * Hands out the one shared serializer instance for NotificationInfo values.
 */
package app.widget;

import kotlinx.serialization.KSerializer;

public final class NotificationInfoCompanion {

    public final KSerializer serializer() {
        return NotificationInfoSerializer.INSTANCE;
    }
}
