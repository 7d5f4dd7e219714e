/*
 * Builds an enum serializer for ClassType from every ClassType constant, under the serial name
 * shown; INSTANCE is a ready instance to hand out.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class ClassTypeValues extends tf.j_2 implements sf.a_2 {
    public static final ClassTypeValues INSTANCE = new ClassTypeValues(0);

    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer(
                "com.valmevel.torlatix.models.ClassType",
                ClassType.values());
    }

    public ClassTypeValues(int i) {
        super(i);
    }
}
