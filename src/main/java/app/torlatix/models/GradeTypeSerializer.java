/*
 * Builds the GradeType enum serializer in b() from a qualified name and all GradeType constants
 * through AppUtils.createEnumSerializer. One instance with arity 0 is shared.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class GradeTypeSerializer extends tf.j_2 implements sf.a_2 {
    public static final GradeTypeSerializer instance = new GradeTypeSerializer(0);

    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.models.GradeType", GradeType.values());
    }

    public GradeTypeSerializer(int arity) {
        super(arity);
    }
}
