package app.widget;

import util.AppUtils;

import functions.Supplier;

import lambda.LambdaBase;

public final class WidgetEventTypeValues extends LambdaBase implements Supplier {
    public static final WidgetEventTypeValues INSTANCE = new WidgetEventTypeValues(0);

    public WidgetEventTypeValues(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // On each call, builds a new enum serializer over all WidgetEventType constants under this
        // serial name.
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.WidgetEventType", WidgetEventType.values());
    }
}
