/*
 * Builds the RepeatType enum serializer in b() from a qualified name and all RepeatType constants
 * through AppUtils.createEnumSerializer. One instance with arity 0 is shared.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class RepeatTypeSerializer extends tf.j_2 implements sf.a_2 {
    public static final RepeatTypeSerializer instance = new RepeatTypeSerializer(0);

    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.models.RepeatType", RepeatType.values());
    }

    public RepeatTypeSerializer(int arity) {
        super(arity);
    }
}
