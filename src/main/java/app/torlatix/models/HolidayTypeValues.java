/*
 * Builds an enum serializer for HolidayType from every HolidayType constant, under the serial name
 * shown; INSTANCE is a ready instance to hand out.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class HolidayTypeValues extends tf.j_2 implements sf.a_2 {
    public static final HolidayTypeValues INSTANCE = new HolidayTypeValues(0);

    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer(
                "com.valmevel.torlatix.models.HolidayType",
                HolidayType.values());
    }

    public HolidayTypeValues(int i) {
        super(i);
    }
}
