/*
 * Builds the WidgetEventType serializer on invoke by passing its serial name and all enum values
 * to AppUtils.createEnumSerializer; INSTANCE is the shared zero-argument function.
 */
package app.widget;

import util.AppUtils;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class WidgetEventTypeValues extends LambdaBase implements Function0 {
    public static final WidgetEventTypeValues INSTANCE = new WidgetEventTypeValues(0);

    public WidgetEventTypeValues(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.WidgetEventType", WidgetEventType.values());
    }
}
