/*
 * Describes one row of the events widget: an optional uuid, a color and icon value, a
 * WidgetEventType, a title and details text. The plain constructor is for app code, and the
 * constructor taking a bit mask is the one WidgetEventSerializer.deserialize calls after reading
 * fields. SERIALIZERS supplies per-field serializers by field index, with only the type field
 * carrying its own.
 */
package app.widget;

import serial.Serializer;

import stdlib.KtHelpers;

import util.AppUtils;

public final class WidgetEvent {
    public static final WidgetEventCompanion Companion = new WidgetEventCompanion();
    /**
     * Slot 3 matches the type field's descriptor index; null slots mean the serializer uses
     * built-in serializers for those fields.
     */
    public static final Serializer[] SERIALIZERS = {null, null, null, WidgetEventType.Companion.serializer(), null, null};
    public final int color;
    public final String details;
    public final int icon;
    public final String title;
    public final WidgetEventType type;
    public final String uuid;

    public WidgetEvent(String str, int i, int i2, WidgetEventType widgetEventType, String str2, String str3) {
        KtHelpers.checkNotNullParameter(str2, "title");
        this.uuid = str;
        this.color = i;
        this.icon = i2;
        this.type = widgetEventType;
        this.title = str2;
        this.details = str3;
    }

    // Used by the serializer; the bit mask tells which fields were present.
    public WidgetEvent(int seen, String str, int i, int i2, WidgetEventType widgetEventType, String str2, String str3) {
        // 0x3f sets all six bits, so every field must be present; for example input without
        // details gives seen = 31, and 31 & 63 = 31, not 63, so throwMissingFields is called.
        if (63 != (seen & 0x3f)) {
            AppUtils.throwMissingFields(seen, 63, WidgetEventSerializer.descriptor);
            throw null;
        }
        this.uuid = str;
        this.color = i;
        this.icon = i2;
        this.type = widgetEventType;
        this.title = str2;
        this.details = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetEvent)) {
            return false;
        }
        WidgetEvent widgetEvent = (WidgetEvent) obj;
        if (!KtHelpers.areEqual(this.uuid, widgetEvent.uuid)) {
            return false;
        }
        if (this.color != widgetEvent.color) {
            return false;
        }
        if (this.icon != widgetEvent.icon) {
            return false;
        }
        // type is compared by reference, which is enough because WidgetEventType values are enum
        // constants.
        if (this.type != widgetEvent.type) {
            return false;
        }
        if (!KtHelpers.areEqual(this.title, widgetEvent.title)) {
            return false;
        }
        if (!KtHelpers.areEqual(this.details, widgetEvent.details)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null uuid contributes 0; the other fields fold in with a multiplier of 31 in
        // declaration order.
        int hashCode = this.uuid == null ? 0 : this.uuid.hashCode();
        return this.details.hashCode() + com.google.android.material.datepicker.i_2.f(this.title, (this.type.hashCode() + (((((hashCode * 31) + this.color) * 31) + this.icon) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        String str = this.uuid;
        int i = this.color;
        int i2 = this.icon;
        WidgetEventType widgetEventType = this.type;
        String str2 = this.title;
        String str3 = this.details;
        StringBuilder sb = new StringBuilder("WidgetEvent(uuid=");
        sb.append(str);
        sb.append(", color=");
        sb.append(i);
        sb.append(", icon=");
        sb.append(i2);
        sb.append(", type=");
        sb.append(widgetEventType);
        sb.append(", title=");
        sb.append(str2);
        sb.append(", details=");
        return com.google.android.material.datepicker.i_2.k(sb, str3, ")");
    }
}
