/*
 * Builds the AttendanceMode enum serializer in b() by passing a qualified name and every
 * AttendanceMode constant to AppUtils.createEnumSerializer. The single shared instance is created
 * with arity 0.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class AttendanceModeSerializer extends tf.j_2 implements sf.a_2 {
    public static final AttendanceModeSerializer instance = new AttendanceModeSerializer(0);

    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.models.AttendanceMode", AttendanceMode.values());
    }

    public AttendanceModeSerializer(int arity) {
        super(arity);
    }
}
